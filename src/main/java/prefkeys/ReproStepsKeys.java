package prefkeys;

import kotlin.Pair;

/**
 * Keys (with defaults) of the app terminations settings: availability (off), the time between
 * sessions in ms (30000) and the share of sessions whose logs are kept (0.3).
 */
public final class ReproStepsKeys {
    public static final Pair availability = new Pair("ib_app_terminations_available", Boolean.FALSE);
    public static final Pair threshold = new Pair("ib_app_terminations_time_between_sessions", 30000L);
    public static final Pair stateRatio = new Pair("ib_app_terminations_logs_percentage", 0.3F);

    private ReproStepsKeys() {
    }
}
