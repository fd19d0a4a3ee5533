package app.features;

import com.google.android.gms.internal.measurement.T1_2;

/**
 * The feature requests' settings: getInstance() makes sure their preference store (T1_2.n(),
 * the "instabug_feature_requests" file) is open once an app context exists.
 */
public final class FeatureRequestSettings {
    private static FeatureRequestSettings instance;

    private FeatureRequestSettings() {
    }

    public static synchronized FeatureRequestSettings getInstance() {
        if (instance == null) {
            instance = new FeatureRequestSettings();
        }
        T1_2.n();
        return instance;
    }

    /** When the user last acted on feature requests (0 if never or no store yet). */
    /** Whether a feature request or comment must carry the requester's e-mail (by default it must). */
    public static boolean isEmailRequired() {
        T1_2 store = T1_2.n();
        return store == null || ((android.content.SharedPreferences) store.b).getBoolean("email_required", true);
    }

    public long getLastActivity() {
        T1_2 store = T1_2.n();
        return store == null ? 0L : ((android.content.SharedPreferences) store.b).getLong("last_activity", 0L);
    }
}
