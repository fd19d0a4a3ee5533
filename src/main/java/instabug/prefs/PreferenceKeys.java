/*
 * Defines the key names and default values for bug-reporting preferences as (key, default) Pairs,
 * which PreferenceStore.createKey turns into PreferenceKey delegates.
 */
package instabug.prefs;

import kotlin.Pair;

import java.util.concurrent.TimeUnit;

public abstract class PreferenceKeys {
    public static final Pair IS_RSA_AVAILABILITY;
    public static final Pair LAST_FETCHED_LOCALE;
    public static final Pair IS_PROACTIVE_REPORTING_ENABLED;
    public static final Pair DROP_STATE_LOGS;
    public static final Pair MODAL_GAP_SECONDS;
    public static final Pair MODAL_DELAY_SECONDS;
    public static final Pair LAST_MODAL_TIME_MILLIS;

    static {
        IS_RSA_AVAILABILITY = new Pair("bugs_rsa_availability", Boolean.TRUE);
        LAST_FETCHED_LOCALE = new Pair("bugs_last_fetched_locale", ""); // empty locale by default

        IS_PROACTIVE_REPORTING_ENABLED = new Pair("proactive_reporting_enabled", Boolean.TRUE);

        DROP_STATE_LOGS = new Pair("drop_state_logs", Boolean.TRUE);

        // The default gap is 24 hours expressed in seconds: 24 × 3600 = 86400.
        MODAL_GAP_SECONDS = new Pair("gap_between_modals_seconds", TimeUnit.HOURS.toSeconds(24L));

        // Two seconds after detection by default; the value is a Long, so readers must treat it as
        // long.
        MODAL_DELAY_SECONDS = new Pair("modal_delay_after_detection_seconds", 2L);

        // A default of 0 milliseconds means no modal time has been recorded yet.
        LAST_MODAL_TIME_MILLIS = new Pair("last_modal_time_millis", 0L);
    }
}
