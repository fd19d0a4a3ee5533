package app.session.incident;

import java.util.ArrayList;
import java.util.List;

/**
 * ServiceFactory kind 10 (ServiceLocator.getAnalyticsDb()): the session incidents recorded in this
 * process, kept until IncidentRepository writes them to the session_incident table.
 */
public final class IncidentStore {
    private final List incidents = new ArrayList();

    public synchronized void add(SessionIncident incident) {
        if (incident != null && !incidents.contains(incident)) {
            incidents.add(incident);
        }
    }

    /** The recorded incidents of the given session. */
    public synchronized List forSession(String sessionId) {
        List result = new ArrayList();
        for (Object item : incidents) {
            SessionIncident incident = (SessionIncident) item;
            if (incident.sessionId != null && incident.sessionId.equals(sessionId)) {
                result.add(incident);
            }
        }
        return result;
    }

    public synchronized void remove(SessionIncident incident) {
        incidents.remove(incident);
    }

    public synchronized void removeSessions(List sessionIds) {
        incidents.removeIf(item -> sessionIds.contains(((SessionIncident) item).sessionId));
    }
}
