package app.milatia;

/** Written from its caller (app.ixdador.MilaTiaController): the UI traces' store; none while the UI traces keep in memory (com.instabug.apm.APMPlugin). */
public final class MilaTiaProvider {
    public static app.trace.ui.MilaTiaStore milaTiaCache;

    private static activity.tracking.ActivityLifecycleDispatcher lifecycleDispatcher;

    /** The APM's shared activity events dispatcher (app.util.ApmConfigProvider), made on first use. */
    public static synchronized activity.tracking.ActivityLifecycleDispatcher getLifecycleDispatcher() {
        if (lifecycleDispatcher == null) {
            lifecycleDispatcher = new activity.tracking.ActivityLifecycleDispatcher();
        }
        return lifecycleDispatcher;
    }

    private MilaTiaProvider() {
    }
}
