package model;

/**
 * When a v3 session started: the monotonic start (nanoseconds) and the wall-clock times it
 * entered the background and the foreground (microseconds).
 */
public final class SessionStats {
    public final long nanoStartTime;
    public final long backgroundStartTime;
    public final long foregroundStartTime;

    public SessionStats(long nanoStartTime, long backgroundStartTime, long foregroundStartTime) {
        this.nanoStartTime = nanoStartTime;
        this.backgroundStartTime = backgroundStartTime;
        this.foregroundStartTime = foregroundStartTime;
        this.startTime = foregroundStartTime != 0L ? foregroundStartTime : backgroundStartTime;
    }

    /** The wall-clock start (microseconds): the foreground entry, else the background start. */
    public final long startTime;

    /** A session that has not entered the foreground runs in the background. */
    public boolean isInBackground() {
        return foregroundStartTime == 0L;
    }
}
