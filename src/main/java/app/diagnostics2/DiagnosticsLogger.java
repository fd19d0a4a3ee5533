package app.diagnostics2;

/** The measurement host's logger (ServiceHost.logger): an EventLogger. */
public class DiagnosticsLogger extends EventLogger {
}
