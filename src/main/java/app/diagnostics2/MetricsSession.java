package app.diagnostics2;

/** The app's measurement session: foreground/background state and engagement. */
public class MetricsSession extends MeasurementComponent {
    public boolean inBackground;
    /** Engagement time of this session (recorded when the app goes to the background). */
    public final app.engagement.EngagementTracker tracker = new app.engagement.EngagementTracker(this);

    /** The same tracker under the name the lifecycle tasks use. */
    public final app.engagement.EngagementTracker engagementTracker = this.tracker;
    /** Holds the pending pause check (first) and this session (second). */
    public final app.events.MultiRoleHolder lifecycleHolder = new app.events.MultiRoleHolder(' ', -1);
    /** Posts the delayed pause checks (on the main thread). */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** Starts a new session when the app resumes after the session timed out. */
    public final app.dispatch.TaskDispatcher dispatcher = new app.dispatch.TaskDispatcher(app.dispatch.TaskDispatcher.KIND_MEASUREMENT_SESSION);

    public MetricsSession(ServiceHost host) {
        super(host);
        this.lifecycleHolder.second = this;
        this.dispatcher.session = this;
    }

    @Override
    public SessionLogger getLogger() {
        return this.host.logger;
    }

    public SessionTimer getScheduler() {
        return this.host.timer;
    }

    public TriggerManager getTriggerManager() {
        return this.host.triggerManager;
    }
}
