package app.diagnostics2;

/**
 * The measurement settings the recorder's and session tasks read by these names (the others sit
 * in Flags): each a FlagDefinition with its default.
 */
public final class DiscountsFragment {
    /** The text setting a recorder fetch reads for the app (FetchIntoReferenceTask, mode 0). */
    public static final FlagDefinition FETCH_SETTING = new FlagDefinition("measurement.fetch.setting", "");
    /** The count setting a recorder fetch reads for the app (FetchIntoReferenceTask, other modes). */
    public static final FlagDefinition FETCH_COUNT_SETTING = new FlagDefinition("measurement.fetch.count", Long.valueOf(0L));

    /** When on, a screen view made current by a scheduled task does not start a new session. */
    public static final FlagDefinition SESSION_RESET_FLAG = new FlagDefinition("measurement.session.reset_disabled", Boolean.FALSE);

    private DiscountsFragment() {
    }
}
