package app.telemetry;

/** The telemetry settings app.report.ReportTask reads: their level (0: nothing is reported). */
public class TelemetryConfig extends TelemetrySettings {
    public int level;
}
