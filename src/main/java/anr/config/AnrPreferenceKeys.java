package anr.config;

import kotlin.Pair;

/**
 * The SDK's stored ANR settings: key and default value of each. The availability flags come from
 * the features response ("crashes": "anr" / "anr_v2") and stay off until it enables them.
 */
public final class AnrPreferenceKeys {
    public static final Pair IS_ANR_AVAILABLE = new Pair("ib_anr_available", Boolean.FALSE);
    public static final Pair LAST_EARLY_ANR_MIGRATION_MILLIS = new Pair("ib_last_early_anr_migration_millis", Long.valueOf(0L));
    public static final Pair IS_ANR_V2_AVAILABLE = new Pair("ib_anr_v2_available", Boolean.FALSE);

    private AnrPreferenceKeys() {
    }
}
