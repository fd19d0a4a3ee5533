/*
 * Holds one incident recorded against a session, with value equality, hashing and a readable
 * string form over all five fields. The four-argument constructor fills id with the current time
 * in milliseconds.
 */
package app.session.incident;

import app.crash2.IncidentType;

import kotlin.jvm.internal.Intrinsics;

public final class SessionIncident {
    public final String sessionId;
    public final String incidentId;
    public final IncidentType incidentType;
    public final int validationStatus;
    public final long id;

    public SessionIncident(String sessionId, String incidentId, IncidentType incidentType, int validationStatus, long id) {
        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.id = id;
    }

    public SessionIncident(String sessionId, String incidentId, IncidentType incidentType, int validationStatus) {
        // Two incidents created with equal arguments in different milliseconds get different ids
        // and therefore compare unequal.
        this(sessionId, incidentId, incidentType, validationStatus, System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionIncident)) {
            return false;
        }
        SessionIncident sessionIncident = (SessionIncident) other;
        return Intrinsics.areEqual(this.sessionId, sessionIncident.sessionId)
                && Intrinsics.areEqual(this.incidentId, sessionIncident.incidentId)
                && this.incidentType == sessionIncident.incidentType
                && this.validationStatus == sessionIncident.validationStatus
                && this.id == sessionIncident.id;
    }

    @Override
    public int hashCode() {
        // sessionId and incidentType are dereferenced here and must be non-null; only incidentId
        // may be null, and it then contributes 0.
        int iHashCode = this.sessionId.hashCode() * 31;
        String str = this.incidentId;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;

        int iHashCode3 = this.incidentType.hashCode();

        return ((iHashCode2 + iHashCode3) * 31
                + this.validationStatus) * 31
                + (int) (this.id ^ (this.id >>> 32));
    }

    @Override
    public String toString() {
        return "SessionIncident(sessionId=" + this.sessionId + ", incidentId=" + this.incidentId + ", incidentType=" + this.incidentType + ", validationStatus=" + this.validationStatus + ", id=" + this.id + ")";
    }

}
