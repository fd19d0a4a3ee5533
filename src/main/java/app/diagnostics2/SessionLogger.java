package app.diagnostics2;

/** The measurement session's logger (MetricsSession.getLogger): an EventLogger. */
public class SessionLogger extends EventLogger {
}
