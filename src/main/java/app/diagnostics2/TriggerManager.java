package app.diagnostics2;

/** Registers the app's measurement triggers (off the worker thread). */
public class TriggerManager extends MeasurementComponent {
    /** Whether a trigger URI registration is waiting for a retry in the foreground. */
    public volatile boolean retryPending;

    public TriggerManager(ServiceHost host) {
        super(host);
    }

    /** Hands the pending trigger URIs to the service now; nothing waits for a retry after that. */
    public void registerTriggerUris() {
        this.retryPending = false;
        this.host.recorder.processTriggers();
    }
}
