package app.diagnostics2;

/** The measurement settings its callers read. */
public final class Flags {
    public static final FlagDefinition backgroundResetFirst = new FlagDefinition("measurement.sessions.background_reset_first", Boolean.TRUE);
    public static final FlagDefinition notifyServiceOnBackground = new FlagDefinition("measurement.service.notify_on_background", Boolean.TRUE);
    /** Trigger URIs older than this (ms) are deleted; 0 keeps them. */
    public static final FlagDefinition triggerUriTtl = new FlagDefinition("measurement.trigger_uri_ttl_millis", Long.valueOf(1209600000L));

    private Flags() {
    }
}
