package crashdata;

import app.crash2.IncidentType;
import app.telemetry.Report;

/**
 * A stored crash as the app is told about it (app.crash.CrashReports): its id, its JSON (with an
 * "error" object naming the exception), its incident type and its report (extras).
 */
public final class CrashReport {
    public final long id;
    public final String json;
    public final IncidentType type;
    public final Report report;

    public CrashReport(long id, String json, IncidentType type, Report report) {
        this.id = id;
        this.json = json;
        this.type = type;
        this.report = report;
    }

    public IncidentType getType() {
        return type;
    }
}
