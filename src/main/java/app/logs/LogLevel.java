package app.logs;

/** An SDK log line's level (app.logs.LogMessage's log_message_level: the lower-case name). */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR;

    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
