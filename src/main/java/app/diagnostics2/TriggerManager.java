package app.diagnostics2;

/** Registers the app's measurement triggers (off the worker thread). */
public class TriggerManager extends MeasurementComponent {
    public TriggerManager(ServiceHost host) {
        super(host);
    }
}
