package app.diagnostics2;

/** The measurement session's buffered state, a component of its ServiceHost. */
public class SessionState extends MeasurementComponent implements SpecialViewHolder {
    public SessionState(ServiceHost host) {
        super(host);
    }

    /** The delayed engagement task (DelayedTask2) waiting to run, or null. */
    public Runnable pendingTask;

    /** The screen last applied, or null. */
    public StateEntry currentScreen;

    /**
     * Makes the screen current and, unless it repeats the previous one, sends a screen_view event
     * at the time (ms) to the service; extras: more event parameters, or null.
     */
    public void applyState(StateEntry screen, StateEntry previous, long timeMillis, boolean manual, android.os.Bundle extras) {
        checkOnWorkerThread();
        this.currentScreen = screen;
        if (screen == null || (previous != null && previous.id == screen.id && java.util.Objects.equals(previous.name, screen.name))) {
            return;
        }
        android.os.Bundle params = extras != null ? new android.os.Bundle(extras) : new android.os.Bundle();
        params.putString("_sn", screen.name);
        params.putString("_sc", screen.className);
        params.putLong("_si", screen.id);
        if (previous != null) {
            params.putString("_pn", previous.name);
            params.putString("_pc", previous.className);
            params.putLong("_pi", previous.id);
        }
        RecorderSession.sendEvent(this.host, "screen_view", params, manual ? "app" : "auto", timeMillis);
    }
}
