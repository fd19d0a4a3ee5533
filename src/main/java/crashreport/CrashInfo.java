package crashreport;

import app.telemetry.Report;

/**
 * A crash as it is sent (app.telemetry2.TelemetryMapper kind 6 writes its JSON): the report (state
 * items, app token, timestamp), the time it was reported at (sent only when the report has no
 * timestamp), its title and the threads' details (both may be null).
 */
public final class CrashInfo {
    public final Report report;
    public Long reportedAt;
    public String title;
    public String threadsDetails;

    public CrashInfo(Report report) {
        this.report = report;
    }
}
