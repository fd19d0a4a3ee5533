package app.diagnostics2;

/** The measurement session's buffered state, a component of its ServiceHost. */
public class SessionState extends MeasurementComponent {
    public SessionState(ServiceHost host) {
        super(host);
    }
}
