package V6;

/**
 * A scheduled camera reopen (from app.login2.ScheduledTask kind 3, which
 * runs it): b is set when it was cancelled, d the device state callback (v.q_2) that scheduled it.
 */
public class ScheduledCameraReopen {
    public volatile boolean b;
    public final Object d;

    public ScheduledCameraReopen(Object stateCallback) {
        this.d = stateCallback;
    }
}
