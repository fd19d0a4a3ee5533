package app.diagnostics2;

/** The measurement host's logger (ServiceHost.logger): a Logger. */
public class DiagnosticsLogger extends Logger {
}
