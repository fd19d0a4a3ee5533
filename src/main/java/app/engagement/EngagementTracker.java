package app.engagement;

import android.os.SystemClock;

import app.diagnostics2.MetricsSession;

/**
 * Measures the user's engagement time in a measurement session: the time (elapsed realtime)
 * since the last recording. Recordings under a second are skipped unless forced.
 */
public final class EngagementTracker {
    public final MetricsSession session;
    public long startTime = SystemClock.elapsedRealtime();
    private long totalEngagementMillis;
    /** The delayed engagement recording (mode 0), cancelled when the app goes to the background. */
    public final app.diagnostics2.DelayedSessionTask pendingTask;
    /** The same task under the name the lifecycle tasks use. */
    public final app.diagnostics2.DelayedSessionTask timer;
    /** When (elapsed realtime) engagement was last recorded or reset. */
    public long lastTime = this.startTime;

    public EngagementTracker(MetricsSession session) {
        this.session = session;
        this.pendingTask = new app.diagnostics2.DelayedSessionTask(this, new app.lambda2.IconLoadCallback(session.host.context), 0);
        this.timer = this.pendingTask;
    }

    /**
     * Records the engagement since the last recording up to elapsedRealtime. force: record even
     * under a second; backgrounded: the app went to the background. True when recorded.
     */
    public boolean recordEngagement(long elapsedRealtime, boolean force, boolean backgrounded) {
        long engagement = elapsedRealtime - this.startTime;
        if (!force && engagement < 1000L) {
            this.session.logger().verbose.logValue(engagement, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        this.totalEngagementMillis += Math.max(engagement, 0L);
        this.session.logger().verbose.logValue(engagement, "Recording user engagement, ms");
        this.startTime = elapsedRealtime;
        this.lastTime = elapsedRealtime;
        if (backgrounded) {
            this.session.getPrefs().prefs.edit().putLong("engagement_time_ms", this.totalEngagementMillis).apply();
        }
        return true;
    }

    /** Measures engagement from elapsedRealtime on (the app came to the foreground then). */
    public void trackTime(long elapsedRealtime) {
        this.session.logger().verbose.logValue(elapsedRealtime, "Engagement tracking started at");
        this.startTime = elapsedRealtime;
    }

    public long getTotalEngagementMillis() {
        return this.totalEngagementMillis;
    }
}
