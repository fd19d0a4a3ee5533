package app.anr;

import android.os.SystemClock;

/**
 * An SDK inactivity timer (from app.chat.sync.LambdaDispatcher kind 21,
 * which restarts it with b() on each reported change). elapsedMillis() tells how long ago the last
 * change came.
 */
public final class InactivityTimer {
    private volatile long lastChangeMillis = SystemClock.uptimeMillis();

    /** Restarts the timer: a change happened now. */
    public void b() {
        lastChangeMillis = SystemClock.uptimeMillis();
    }

    /** Milliseconds since the last change (or since the timer was made). */
    public long elapsedMillis() {
        return SystemClock.uptimeMillis() - lastChangeMillis;
    }
}
