package app.diagnostics2;

/** The app's measurement session: foreground/background state and engagement. */
public class MetricsSession extends MeasurementComponent {
    public boolean inBackground;
    /** Engagement time of this session (recorded when the app goes to the background). */
    public final app.engagement.EngagementTracker tracker = new app.engagement.EngagementTracker(this);

    public MetricsSession(ServiceHost host) {
        super(host);
    }

    public SessionTimer getScheduler() {
        return this.host.timer;
    }

    public TriggerManager getTriggerManager() {
        return this.host.triggerManager;
    }
}
