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

    /** An APM session's UI trace, web view and client log counts (app.monitor.ExtraJsonWriter). */
    public int totalCount, droppedRecordsCount, totalWebViewCount, droppedWebViewCount, totalLogs, droppedLogsCount;

    /** The wall-clock start (microseconds): the foreground entry, else the background start. */
    public final long startTime;

    /** A session that has not entered the foreground runs in the background. */
    public boolean isInBackground() {
        return foregroundStartTime == 0L;
    }
}
