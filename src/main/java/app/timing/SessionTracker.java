package app.timing;

import app.diagnostics2.DelayedSessionTask;
import app.diagnostics2.MetricsSession;
import app.lambda2.IconLoadCallback;

/**
 * Engagement time of the measurement session: record() adds the time since the last record
 * (elapsedRealtime based); pendingTask is the delayed engagement flush, reset when the app goes
 * to the background.
 */
public final class SessionTracker {
    public final MetricsSession session;
    public final DelayedSessionTask pendingTask;
    public long lastRecordedAt;
    public long engagementMillis;

    public SessionTracker(MetricsSession session) {
        this.session = session;
        this.pendingTask = new DelayedSessionTask(this, new IconLoadCallback(session.host.context), 1);
    }

    /** Adds the time from the last record up to now (elapsedRealtime ms); true if any was added. */
    public boolean record(long now, boolean force, boolean background) {
        long delta = lastRecordedAt == 0L ? 0L : now - lastRecordedAt;
        lastRecordedAt = background ? 0L : now;
        if (delta <= 0L && !force) {
            return false;
        }
        if (delta > 0L) {
            engagementMillis += delta;
        }
        return true;
    }
}
