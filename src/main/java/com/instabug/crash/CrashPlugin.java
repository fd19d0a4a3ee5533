package com.instabug.crash;


import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/** The SDK's crash reporting module; it offers no prompt options and is on while its crash configuration is (crashconfig.CrashConfig). */
public class CrashPlugin extends Plugin {

    @Override
    public ArrayList<d_2> getPromptOptions() {
        return null;
    }

    /** The running ANR detector (crashes.AnrDetectorThread, app.runner.TaskRunner kind 16's loop); null while off. */
    public volatile crashes.AnrDetectorThread anrDetector;
    private boolean followsFeatures;
    /** The background ANR feature (ANRs the system recorded at the app's earlier exits). */
    public final app.anr2.BackgroundAnrPlugin backgroundAnr = new app.anr2.BackgroundAnrPlugin();
    /** The terminations handler (a run the user ended while the app was in front, found at the next launch). */
    public final app.lambda.ObserverWrapper terminations = new app.lambda.ObserverWrapper();
    /** The fatal hangs feature (its detector runs while the features answer turns fatal hangs on). */
    public final lorsarix.CrashSyncTask fatalHangs = new lorsarix.CrashSyncTask();
    /** The early crashes feature (while early capture is on, crash.UncaughtCrashHandler keeps a crash in its cache, sent at the SDK's start). */
    public static final crash.early.EarlyCrashLifecycle earlyCrashes = new crash.early.EarlyCrashLifecycle();
    /** The diagnostics (the app's exits the system recorded, counted as SDK events). */
    public final app.diagnostics.DiagnosticsPlugin diagnostics = new app.diagnostics.DiagnosticsPlugin();

    /**
     * Keeps the context and follows the core's events: each features answer (FeaturesFetchedState)
     * goes to the ANR config store (app.store.StoreHolder's FeaturesResponseHandler kind 1, the
     * "crashes": "anr" flag), and the ANR detector runs while ANRs are available. Each application
     * start starts the background ANR feature, the fatal hangs feature, the early crashes feature and
     * the diagnostics, which are told each core event, and the terminations handler.
     */
    @Override
    public void init(android.content.Context context) {
        super.init(context);
        // (onStart(Context) is the feature's init, onStop(Context) its start: the initial state and
        // the migration of earlier ANRs.)
        backgroundAnr.onStart(context);
        backgroundAnr.onStop(context);
        terminations.start();
        fatalHangs.attach(context);
        fatalHangs.start();
        earlyCrashes.attach(context);
        diagnostics.start();
        if (followsFeatures) {
            return;
        }
        followsFeatures = true;
        app.notify.EventDispatcher.INSTANCE.register(event -> {
            if (event instanceof app.state.FeaturesFetchedState) {
                ((app.features2.FeaturesResponseHandler) app.store.StoreHolder.primaryStore.getValue())
                        .parseConfigurations(((app.state.FeaturesFetchedState) event).response);
                updateAnrDetector();
                // The terminations' settings (crashes.android_user_termination); stored ones go once it is on.
                new app.features2.FeaturesResponseHandler(2).parseConfigurations(((app.state.FeaturesFetchedState) event).response);
                app.lambda.ObserverWrapper.submitOperation(terminations::sync);
            }
            if (event instanceof app.state.StateKey) {
                backgroundAnr.onSdkCoreEvent((app.state.StateKey) event);
                fatalHangs.onResult((app.state.StateKey) event);
                earlyCrashes.onResult((app.state.StateKey) event);
                diagnostics.onSdkCoreEvent((app.state.StateKey) event);
            }
            // The session cache directory follows the running v3 session; a new one wakes the
            // background ANR feature, which prepares it (its baseline file).
            if (event instanceof app.state.V3SessionKey) {
                ((app.sessions.OrderedSessionCacheDirectory) app.di.ServiceLocator.getSessionDirectory()).currentSessionId =
                        event instanceof app.state.V3SessionDetails ? ((app.state.V3SessionDetails) event).sessionId : null;
                if (event instanceof app.state.V3SessionDetails) {
                    backgroundAnr.onWake();
                    // A session start applies the session's metadata and sends the stored crashes
                    // (app.runner.TaskRunner kind 15), those whose send failed among them.
                    app.concurrent2.IoExecutor.execute(new app.runner.TaskRunner(15, this));
                }
            }
        });
    }

    /** Starts the ANR detector when ANRs are available and none runs (or it ended); stops it when they are not. */
    public synchronized void updateAnrDetector() {
        boolean available = ((anr.capabilities.DefaultAnrCapabilities) app.store.StoreHolder.getSecondaryStore()).checkAnrAvailable();
        if (available && (anrDetector == null || !anrDetector.isAlive())) {
            anrDetector = new crashes.AnrDetectorThread(anr.AnrServiceLocator.dependencies, this, new anrmodel.AnrFactory());
            anrDetector.setDaemon(true);
            anrDetector.start();
        } else if (!available && anrDetector != null) {
            anrDetector.stopped = true;
            anrDetector.interrupt();
            anrDetector = null;
        }
    }

    @Override
    public boolean isFeatureEnabled() {
        return crashConfig.isEnabled();
    }

    /** Metadata attached to crash reports (the session's info). */
    public final kotlin.Lazy metadataStoreLazy = kotlin.LazyKt.lazy(metadata.MetadataStore::new);
    /** Applies the crash configuration. */
    public final kotlin.Lazy configApplierLazy = kotlin.LazyKt.lazy(() -> (config.ConfigApplier) config -> android.util.Log.v("IBG-CR", "Crash config applied, enabled: " + ((crashconfig.CrashConfig) config).isEnabled()));
    private final crashconfig.CrashConfig crashConfig = new crashconfig.CrashConfig();

    public Object getConfig() {
        return crashConfig;
    }

    /** Applies a new session's metadata to crash reports. */
    /** The last core state event given to the crash module (SdkEventHandler kind 3). */
    public volatile Object lastStateEvent;

    public static void a(CrashPlugin plugin, Object event) {
        plugin.lastStateEvent = event;
    }

    public static void b(CrashPlugin plugin, app.wrapper.SessionConfig sessionConfig) {
        ((metadata.MetadataStore) plugin.metadataStoreLazy.getValue()).update(sessionConfig.entries);
    }
}
