package app.diagnostics2;

/** Called back at a time (ms) a DelayedTask2 was scheduled with. */
public interface TimedCallback {
    void onTime(long timeMillis);
}
