package app.timer;

import java.lang.ref.WeakReference;

/**
 * Counts outstanding steps down (pendingCount); its callback, held weakly, is told when none are
 * left.
 */
public class CountdownTimer {
    public int pendingCount;
    public WeakReference callbackRef;

    public CountdownTimer(int pendingCount, TimerCallback callback) {
        this.pendingCount = pendingCount;
        this.callbackRef = callback == null ? null : new WeakReference(callback);
    }

    /** Tells the callback the countdown finished once no steps are pending. */
    public static void dispatchFinished(CountdownTimer timer, TimerCallback callback) {
        if (callback != null && timer.pendingCount <= 0) {
            callback.onTimerFinished();
        }
    }
}
