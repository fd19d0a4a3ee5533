package app.diagnostics2;

/**
 * Base of the measurement module's session actions: a component of one ServiceHost that checks,
 * before it acts, that the host's state allows it.
 */
public abstract class EventBus extends MeasurementComponent {
    protected EventBus(ServiceHost host) {
        super(host);
    }

    public abstract void checkState();
}
