package session.monitoring;

import analytics.AnalyticsEvent;
import analytics.ErrorEvent;
import analytics.ScreenshotCapturedEvent;

/**
 * The session-replay logging monitor (SessionReplayMonitor.loggingMonitor): counts what the
 * running session's monitoring sees into its AnalyticsBuilder (currentSession, null while no
 * session is monitored) and hands a snapshot to the data store after each change.
 */
public final class SessionEventHandler {
    public final DataStore dataStore;
    public volatile AnalyticsBuilder currentSession;

    /** The session replay configuration; null: monitoring is never switched off here. */
    public final app.replay.ReplayConfig configurations;

    public SessionEventHandler(DataStore dataStore) {
        this(dataStore, null);
    }

    public SessionEventHandler(DataStore dataStore, app.replay.ReplayConfig configurations) {
        this.dataStore = dataStore;
        this.configurations = configurations;
    }

    /** An analytics event of the running session: errors are recorded by code, captures counted. */
    public final void accept(AnalyticsEvent event) {
        AnalyticsBuilder session = this.currentSession;
        if (session == null || event == null) {
            return;
        }
        // Nothing is counted while the configuration has monitoring off.
        if (this.configurations != null && !this.configurations.getMonitoringEnabled()) {
            return;
        }
        if (event instanceof ErrorEvent) {
            session.errors.add(((ErrorEvent) event).errorCode);
        } else if (event instanceof ScreenshotCapturedEvent) {
            session.screenshotsCount++;
        } else {
            return;
        }
        dataStore.save(AnalyticsBuilder.copy(session));
    }

    /** A failure inside the monitoring itself, recorded among the session's errors by type. */
    public final void reportError(Throwable throwable) {
        AnalyticsBuilder session = this.currentSession;
        if (session == null || throwable == null) {
            return;
        }
        session.errors.add(throwable.getClass().getSimpleName());
        dataStore.save(AnalyticsBuilder.copy(session));
    }
}
