/*
 * Declares three persisted settings with their storage keys and defaults, alongside KProperty
 * references for the matching accessors. The static block creates each preference through
 * PrefFactory once, when the class is first loaded, and INSTANCE is the single shared holder.
 */
package app.settings;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.prefs.PrefFactory;
import com.google.android.gms.internal.measurement.N2_2;
import instabug.prefs.PreferenceKey;
import kotlin.reflect.KProperty;

public final class RatingConfig {
    public static final KProperty[] properties = {new PropertyReference1Impl(RatingConfig.class, "isEnabled", "isEnabled()Z", 0),
            N2_2.s(Reflection.class, RatingConfig.class, "isCustomStoreRateApiEnabled", "isCustomStoreRateApiEnabled()Z", 0),
            new PropertyReference1Impl(RatingConfig.class, "allowedIntervalBeforeRedirection", "getAllowedIntervalBeforeRedirection()J", 0)};
    public static final RatingConfig INSTANCE = new RatingConfig();
    public static final PreferenceKey ratingDialogDetection;
    public static final PreferenceKey customStoreRateApiEnabled;
    public static final PreferenceKey allowedIntervalBeforeRedirection;

    static {
        // Both boolean settings default to false, and allowedIntervalBeforeRedirection defaults to
        // 10000, stored as a long.
        Boolean disabled = Boolean.FALSE;
        ratingDialogDetection = PrefFactory.create(disabled, "rating_dialog_detection");
        customStoreRateApiEnabled = PrefFactory.create(disabled, "custom_store_rate_api_enabled");
        allowedIntervalBeforeRedirection = PrefFactory.create(10000L, "allowed_interval_before_redirection");
    }
}
