package incidents;

import app.crash2.IncidentType;
import app.di.ServiceLocator;
import app.session.incident.IncidentHandler;
import app.session.incident.SessionIncident;

/**
 * The session-incident steps a feature takes (the incident handler, ServiceLocator.getBugCache(),
 * is one): register that a session may hold incidents of a type (pending), then resolve that
 * pending entry, with the incident's id when one was found or with none.
 */
public class IncidentStore {
    /** Validation status of an incident confirmed for its session. */
    public static final int STATUS_VALIDATED = 1;

    protected IncidentStore() {
    }

    public static void registerIncidentType(String sessionId, IncidentType type) {
        ((IncidentHandler) ServiceLocator.getBugCache()).onIncident(sessionId, null, type);
    }

    /**
     * A fatal hang was detected (app.tasks3.DispatchRunnable kind 5): the current session may hold
     * a LorsaRix incident, pending until the hang is sent. With no current session nothing is
     * registered.
     */
    public static void store(hangs.HangReport report) {
        model.SessionConfig session = app.util.ThemeUtils.getCurrentSession();
        if (report != null && session != null && session.getId() != null) {
            registerIncidentType(session.getId(), IncidentType.LorsaRix);
        }
    }

    /**
     * Replaces the session's pending entries of the type: by a validated one with incidentId, or
     * by nothing when incidentId is null.
     */
    public static void resolveIncident(String sessionId, String incidentId, IncidentType type) {
        if (sessionId == null) {
            return;
        }
        app.session.incident.IncidentStore store = ServiceLocator.getAnalyticsDb();
        for (Object item : store.forSession(sessionId)) {
            SessionIncident incident = (SessionIncident) item;
            if (incident.incidentType == type && incident.validationStatus == IncidentHandler.STATUS_PENDING) {
                store.remove(incident);
            }
        }
        if (incidentId != null) {
            store.add(new SessionIncident(sessionId, incidentId, type, STATUS_VALIDATED));
        }
    }
}
