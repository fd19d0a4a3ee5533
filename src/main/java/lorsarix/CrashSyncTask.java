/*
 * Drives the fatal-hang feature: it starts or stops one LorsaRixDetector thread according to the
 * fatal-hangs config, reacts to SDK state events by updating the config store, and pushes the
 * current config to the event sink after each change. The superclass supplies the config, config
 * store and event sink, built lazily from the three LorsaRixSupplier providers passed in the
 * constructor. startDetector and the stop paths share the detector field, which is null while no
 * thread runs.
 */
package lorsarix;

import android.content.Context;

import app.cache.InstanceCache;

import instabug.util.SafeLazy;

import repro.ReproConfig;
import repro.RensaFenConfig;

import repro.config.ConfigStore;

import app.concurrent2.IoExecutor;

import hangsync.FatalHangsTask;

import app.util.LazyFactory;
import app.util.ResultReporter;
import app.util.ThemeUtils;

import app.lambda2.BranchingSuspendLambda;

import app.nav.dispatch.ReportLifecycle;

import runnables.MultiTaskRunnable;

import app.state.FeaturesFetchedState;
import app.state.FeaturesKey;
import app.state.NetworkKey;
import app.state.ReproStateKey;
import app.state.StateKey;

import channels.EventSink;

import app.chat.sync.Callback;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class CrashSyncTask extends app.crash.CrashSyncTask implements ReportLifecycle {

    /**
     * Running detector thread, or null when none runs; every stop path nulls it so startDetector
     * can build a new one later.
     */
    public LorsaRixDetector detector;
    /** The fatal hangs configuration (app.crash.CrashSyncTask.config). */
    public final SafeLazy fatalHangsConfig = this.config;
    /**
     * Handed to each new detector as its callback, so all detectors started by this task share
     * this one instance.
     */
    public final BranchingSuspendLambda hangCallback = new BranchingSuspendLambda(4, this);

    public CrashSyncTask() {
        // Providers are passed in data, report, feature order, which are supplier type codes 0, 2
        // and 1.
        super(LazyFactory.lazy(LorsaRixSupplier.dataProvider), LazyFactory.lazy(LorsaRixSupplier.reportProvider),
                LazyFactory.lazy(LorsaRixSupplier.featureProvider));
    }

    public static void reportCrash() {
        // Holds the monitor of the class name string while fetching the cached FatalHangsTask and
        // queuing it on the executor named CRASH.
        synchronized (CrashSyncTask.class.getName()) {
            FatalHangsTask task = InstanceCache.INSTANCE.getFatalHangsTask();
            IoExecutor.forName("CRASH").execute(new MultiTaskRunnable(16, task));
        }
    }

    @Override
    public final void start() {
        startDetector();
    }

    public final ReproConfig getFatalHangsConfig() {
        return (ReproConfig) this.fatalHangsConfig.getValue();
    }

    @Override
    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        IoExecutor.submit(new MultiTaskRunnable(8, this));
    }

    @Override
    public final void detach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The store is reset first, so the emit below runs only after the reset.
        ConfigStore store = (ConfigStore) this.configStore.getValue();
        store.reset();
        EventSink sink = (EventSink) this.eventSink.getValue();
        sink.emit(this.getFatalHangsConfig());
    }

    @Override
    public final void clear() {
        LorsaRixDetector lorsaRixDetector = this.detector;
        if (lorsaRixDetector != null) {
            lorsaRixDetector.interrupt();
        }
        this.detector = null;
    }

    @Override
    public final void onResult(StateKey sdkCoreEvent) {
        Intrinsics.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");
        // A network-activated event only triggers a crash report when the feature is enabled; it
        // never starts or stops the detector.
        if (sdkCoreEvent.equals(NetworkKey.NETWORK)) {
            ResultReporter.report("Fatal hangs received network activated event");
            if (((RensaFenConfig) this.getFatalHangsConfig()).isFatalHangsEnabled()) {
                reportCrash();
                return;
            }
            return;
        }
        if (sdkCoreEvent instanceof ReproStateKey) {
            Map configurations = ((ReproStateKey) sdkCoreEvent).reproState;
            ConfigStore store = (ConfigStore) this.configStore.getValue();
            store.onModesChanged(configurations);
            EventSink sink = (EventSink) this.eventSink.getValue();
            sink.emit(this.getFatalHangsConfig());
            return;
        }
        if (sdkCoreEvent instanceof FeaturesFetchedState) {
            FeaturesFetchedState featuresFetchedEvent = (FeaturesFetchedState) sdkCoreEvent;
            ConfigStore store = (ConfigStore) this.configStore.getValue();
            // The fetched response is parsed into the store before handleFeaturesUpdated, so that
            // method's emit and enabled check run after parsing.
            store.parseConfigurations(featuresFetchedEvent.response);
            this.handleFeaturesUpdated();
            return;
        }
        // FeaturesKey leads to the same update without parsing anything; any other event type is
        // ignored.
        if (sdkCoreEvent instanceof FeaturesKey) {
            this.handleFeaturesUpdated();
        }
    }

    public final void handleFeaturesUpdated() {
        EventSink sink = (EventSink) this.eventSink.getValue();
        sink.emit(this.getFatalHangsConfig());
        // When enabled, startDetector does nothing if a detector already runs, so repeated feature
        // updates do not start a second thread.
        if (((RensaFenConfig) this.getFatalHangsConfig()).isFatalHangsEnabled()) {
            startDetector();
            return;
        }
        // When disabled, the running detector is interrupted and dropped, and a Callback(20) is
        // queued only if the IO pool exists.
        LorsaRixDetector lorsaRixDetector = this.detector;
        if (lorsaRixDetector != null) {
            lorsaRixDetector.interrupt();
        }
        this.detector = null;

        InstanceCache instanceCache = InstanceCache.INSTANCE;
        ThreadPoolExecutor executor = IoExecutor.get().executor;
        if (executor != null) {
            executor.execute(new Callback(20));
        }
    }

    public final void startDetector() {
        // Starts a thread only when the feature is enabled, none is running and the app version
        // code is positive; a code of 0 or less leaves the detector off.
        if (((RensaFenConfig) this.getFatalHangsConfig()).isFatalHangsEnabled() && this.detector == null && ThemeUtils.getAppVersionCode() > 0) {
            InstanceCache instanceCache = InstanceCache.INSTANCE;
            BranchingSuspendLambda branchingSuspendLambda = this.hangCallback;
            Intrinsics.checkNotNullParameter(branchingSuspendLambda, "callback");
            LorsaRixDetector lorsaRixDetector = new LorsaRixDetector(branchingSuspendLambda);
            lorsaRixDetector.start();
            this.detector = lorsaRixDetector;
        }
    }

    @Override
    public final void stop() {
        LorsaRixDetector lorsaRixDetector = this.detector;
        if (lorsaRixDetector != null) {
            lorsaRixDetector.interrupt();
        }
        this.detector = null;
    }
}
