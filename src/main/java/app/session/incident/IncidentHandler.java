package app.session.incident;

import app.crash2.IncidentType;
import app.di.ServiceLocator;

/**
 * ServiceFactory kind 11 (ServiceLocator.getBugCache()): links an incident (crash, ANR, ...) to
 * the session it happened in, by recording a SessionIncident in the incident store.
 */
public final class IncidentHandler extends incidents.IncidentStore {
    /** Validation status of an incident whose report is not yet confirmed uploaded. */
    public static final int STATUS_PENDING = 0;

    public void onIncident(String sessionId, String incidentId, IncidentType type) {
        if (sessionId == null) {
            return;
        }
        ServiceLocator.getAnalyticsDb().add(new SessionIncident(sessionId, incidentId, type, STATUS_PENDING));
    }
}
