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
    }
}
