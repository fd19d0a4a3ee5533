package app.timer;

/**
 * Told when a countdown reached zero.
 */
public interface TimerCallback {
    void onTimerFinished();
}
