package anr;

import app.crash2.IncidentType;

/**
 * A recorded ANR as the uploader handles it: its row id, the server token it was uploaded under
 * (fileName), its upload state (2 once uploaded), its metadata JSON, incident type and state.
 */
public final class AnrRecord {
    public String id;
    public String fileName;
    public int uploadState;
    public String metadata;
    public IncidentType type;
    public Object state;

    public AnrRecord(String id, IncidentType type) {
        this.id = id;
        this.type = type;
    }
}
