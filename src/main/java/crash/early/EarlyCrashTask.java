/*
 * Runs one of three early-crash operations for an EarlyCrashLifecycle, chosen by mode. Mode 0
 * queues crash work on the CRASH networking executor if capture is enabled. Mode 1 delegates to
 * refreshEarlyCapture. Any other mode re-reads the setting unconditionally and acts on the result.
 * EarlyCrashLifecycle posts these tasks, and they are invoked later with no arguments.
 */
package crash.early;

import app.cache.files.ExecModeLambda;
import app.cache.files.ExecutionHolder;
import app.clips.ui2.EarlyCaptureCheck;
import app.concurrent2.IoExecutor;
import app.crash.CrashDefaults;
import app.di.ServiceLocator;
import app.holder.ExperimentTask;
import app.telemetry2.TelemetryMapper;

import android.content.SharedPreferences;

import com.instabug.featuresrequest.ui.custom.n_2;

import id.ExecMode;
import id.ExecModeProvider;

import instabug.util.SafeLazy;

import java.util.concurrent.ExecutorService;

import app.functions.NullaryFunction;

import locator.ConditionalPropertyParcel;

import runnables.MultiTaskRunnable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class EarlyCrashTask extends Lambda implements NullaryFunction {
    public final int mode;
    public final EarlyCrashLifecycle owner;

    public EarlyCrashTask(EarlyCrashLifecycle earlyCrashLifecycle, int i) {
        super(0);
        this.mode = i;
        this.owner = earlyCrashLifecycle;
    }

    /**
     * Fetches the single-thread CRASH executor under the IoExecutor class lock. It then hands that
     * executor, the cache handler, the sync manager, a TelemetryMapper of 7 and the crash defaults
     * to an ExperimentTask wrapped in MultiTaskRunnable with code 3. When capture is disabled
     * nothing is queued.
     */
    private final Object runOnCrashWorker() {
        if (this.owner.earlyCaptureEnabled) {
            ExecutionHolder cacheHandler = ConditionalPropertyParcel.getCacheHandler();
            n_2 syncManager = ConditionalPropertyParcel.getSyncManager();
            int initMarker = IoExecutor.initMarker;
            ExecutorService service;
            synchronized (IoExecutor.class) {
                service = IoExecutor.getNetworkingSingleThreadExecutor("CRASH", false);
            }
            // Throws if the executor lookup returned null, before anything is queued.
            Intrinsics.checkNotNullExpressionValue(service, "getNetworkingSingleThrea…e(IBGNetworkWorker.CRASH)");
            service.execute(new MultiTaskRunnable(3, new ExperimentTask(cacheHandler, syncManager, service, new TelemetryMapper(7), (CrashDefaults) ServiceLocator.crashDefaults.getValue())));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return runOnCrashWorker();
            case 1:
                EarlyCrashLifecycle.refreshEarlyCapture(this.owner);
                return Unit.INSTANCE;
            // Mode 2, which attach sends, and any unknown mode land here.
            default:
                EarlyCrashLifecycle earlyCrashLifecycle = this.owner;
                SharedPreferences sharedPreferences = (SharedPreferences) ((SafeLazy) ConditionalPropertyParcel.getPreferencesProvider().store.preferences).getValue();
                boolean z = (sharedPreferences != null ? sharedPreferences.getBoolean("an_crash_early_capture", false) : false) && EarlyCaptureCheck.isAllowed();
                // Unlike refreshEarlyCapture, this branch writes the flag and acts on it even when
                // the value did not change.
                earlyCrashLifecycle.earlyCaptureEnabled = z;
                if (z) {
                    ExecutionHolder cacheHandler = ConditionalPropertyParcel.getCacheHandler();
                    ConditionalPropertyParcel.getPreferencesProvider();
                    ExecMode execMode = ExecModeProvider.current();
                    Intrinsics.checkNotNullParameter(execMode, "execMode");
                    // ExecModeLambda with code 3 is handed to the current execution mode before
                    // the crash work is queued.
                    execMode.runVoid(new ExecModeLambda(cacheHandler, 3));
                    ExecutionHolder workerCacheHandler = ConditionalPropertyParcel.getCacheHandler();
                    n_2 syncManager = ConditionalPropertyParcel.getSyncManager();
                    int initMarker = IoExecutor.initMarker;
                    ExecutorService service;
                    synchronized (IoExecutor.class) {
                        service = IoExecutor.getNetworkingSingleThreadExecutor("CRASH", false);
                    }
                    Intrinsics.checkNotNullExpressionValue(service, "getNetworkingSingleThrea…e(IBGNetworkWorker.CRASH)");
                    // Same queuing as runOnCrashWorker, repeated inline because the flag was just
                    // set to true here.
                    service.execute(new MultiTaskRunnable(3, new ExperimentTask(workerCacheHandler, syncManager, service, new TelemetryMapper(7), (CrashDefaults) ServiceLocator.crashDefaults.getValue())));
                } else {
                    ExecutionHolder cacheHandler = ConditionalPropertyParcel.getCacheHandler();
                    ExecMode execMode = ExecModeProvider.current();
                    Intrinsics.checkNotNullParameter(execMode, "execMode");
                    // Disabled capture runs ExecModeLambda with code 0, the same step
                    // refreshEarlyCapture runs on a switch to disabled.
                    execMode.runVoid(new ExecModeLambda(cacheHandler, 0));
                }
                return Unit.INSTANCE;
        }
    }
}
