package app.result;

/** Holds one value that is set later (app.report.ReportTask reads the telemetry settings from one). */
public class ResultHolder {
    public volatile Object value;
}
