package reports;

/** What a report asks the data stores for: the session it belongs to and the report type. */
public final class ReportRequest {
    public final String sessionId;
    public final String reportType;

    public ReportRequest(String sessionId, String reportType) {
        this.sessionId = sessionId;
        this.reportType = reportType;
    }
}
