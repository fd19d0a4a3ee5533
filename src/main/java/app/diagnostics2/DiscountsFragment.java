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

    /** Whether the upload service deletes stale data on request (DatabaseTask, mode 2). */
    public static final BaseFragment CLEANUP_ENABLED = new BaseFragment("measurement.cleanup.enabled", Boolean.TRUE);
    /** Whether stale data is what is older than CLEANUP_MAX_AGE, of every app, in batches. */
    public static final BaseFragment TIME_BASED_CLEANUP = new BaseFragment("measurement.cleanup.time_based", Boolean.FALSE);
    /** How many batches of the app's data one request deletes at most. */
    public static final BaseFragment CLEANUP_LIMIT = new BaseFragment("measurement.cleanup.limit", Integer.valueOf(10));
    /** How many batches a time-based cleanup deletes at most. */
    public static final BaseFragment CLEANUP_BATCH_LIMIT = new BaseFragment("measurement.cleanup.batch_limit", Integer.valueOf(10));
    /** The age (ms) past which data is stale in a time-based cleanup: 60 days. */
    public static final BaseFragment CLEANUP_MAX_AGE = new BaseFragment("measurement.cleanup.max_age", Long.valueOf(5184000000L));
    /** Whether the cleanup is followed by the pending cleanup work (reclaiming the space). */
    public static final BaseFragment CLEANUP_FOLLOW_UP = new BaseFragment("measurement.cleanup.follow_up", Boolean.TRUE);
    /** Whether an empty default-parameter bundle clears the stored parameters. */
    public static final BaseFragment CLEAR_EMPTY_PARAMS = new BaseFragment("measurement.event_params.clear_empty", Boolean.TRUE);
    /** Whether default parameters are backfilled into the app's first-open event. */
    public static final BaseFragment BACKFILL_PARAMS = new BaseFragment("measurement.event_params.backfill", Boolean.TRUE);

    /** Whether engagement is measured per session (FlagReader.isSessionMode). */
    public static final BaseFragment SESSION_MODE = new BaseFragment("measurement.session_mode", Boolean.FALSE);
    /** Whether a resume resets the engagement timer by the in-memory background state (else by the stored one). */
    public static final BaseFragment RESUME_ENGAGEMENT_CHECK = new BaseFragment("measurement.resume.engagement_check", Boolean.TRUE);
    /** Whether a trigger URI registration left pending is retried when the app resumes. */
    public static final BaseFragment TRIGGER_URI_RETRY = new BaseFragment("measurement.trigger_uri.retry", Boolean.TRUE);

    private DiscountsFragment() {
    }
}
