package app.perf.flow;

import app.dispatch2.SessionCache;
import app.flows.config.VelreTiaSettings;
import app.sessionready.SessionTracker;
import velretia.ActiveFlowTracker;

/**
 * As seen from its maker (app.util.ServiceLocator.createSessionTracker): the app flows' session
 * handling over the flow tracker, its settings, its executor and the session tracker.
 */
public final class SessionFlowMigrator {
    public final ActiveFlowTracker tracker;
    public final VelreTiaSettings settings;
    public final SessionCache dispatcher;
    public final SessionTracker sessionTracker;

    public SessionFlowMigrator(ActiveFlowTracker tracker, VelreTiaSettings settings, SessionCache dispatcher, SessionTracker sessionTracker) {
        this.tracker = tracker;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.sessionTracker = sessionTracker;
    }
}
