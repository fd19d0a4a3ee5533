package uihangs;

/** As used by its caller (app.monitor.ApmSessionComponents): a UI trace's hang handler, read as app.frame.MilaTiaProcessingTask. */
public class UiHangsHandler extends app.frame.MilaTiaProcessingTask {
    /** The APM settings it runs under, and its session's error manager (app.monitor.SessionFactory). */
    public apm.ApmConfigurationProvider config;
    public camera.TabSelectedListener errorManager;

    /** Runs on the frames of the given dispatcher (app.milatia.MilaTiaProvider.getTraceHandler). */
    public UiHangsHandler(apm.ApmConfigurationProvider config, app.frame.FrameCallbackDispatcher dispatcher, camera.TabSelectedListener errorManager) {
        this.config = config;
        this.dispatcher = dispatcher;
        this.errorManager = errorManager;
    }
}
