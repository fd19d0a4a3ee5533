package app.diagnostics2;

/** A snapshot of the measurement state: whether measurement is on and the current session. */
public class MeasurementState {
    public final boolean enabled;
    public final long sessionId;

    public MeasurementState(boolean enabled, long sessionId) {
        this.enabled = enabled;
        this.sessionId = sessionId;
    }
}
