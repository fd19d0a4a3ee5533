package timing;

import android.os.SystemClock;

/** Time source of the APM traces, in microseconds. */
public class Clock {
    public Clock() {
    }

    /** Microseconds since boot (monotonic). */
    public long elapsedTime() {
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    /** Wall-clock time in microseconds. */
    public long currentTime() {
        return System.currentTimeMillis() * 1000L;
    }
}
