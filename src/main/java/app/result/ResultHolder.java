package app.result;

/** Holds one value that is set later (app.report.ReportTask reads the telemetry settings from one): a ValueHolder. */
public class ResultHolder extends app.holder.ValueHolder {
}
