package app.milatia;

/** As used by its caller (app.ixdador.MilaTiaController): the UI traces' store; none while the UI traces keep in memory (com.instabug.apm.APMPlugin). */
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

    /** The UI traces' manager (app.monitor.SessionFactory reads it); no line sets it. */
    public static app.runner.EmojiTypefaceHolder milaTiaManager;

    private static app.frame.FrameCallbackDispatcher traceHandler;

    /** The UI hangs' frame dispatcher on the main thread, reporting its callbacks' failures on its own executor; made on first use. */
    public static synchronized app.frame.FrameCallbackDispatcher getTraceHandler() {
        if (traceHandler == null) {
            traceHandler = new app.frame.FrameCallbackDispatcher(new android.os.Handler(android.os.Looper.getMainLooper()),
                    app.components.SdkCore.getSingleThreadExecutor("ibg-ui-hangs-executor"), app.components.SdkCore.getApmLogger());
        }
        return traceHandler;
    }

    private MilaTiaProvider() {
    }
}
