package prefs;

import android.content.SharedPreferences;

/**
 * The SDK-level switches of the monitoring features ("UI_HANG_SDK_ENABLED",
 * "UI_LOADING_SDK_ENABLED" ...), read from the APM preferences. A switch that was never stored
 * counts as on, as does every switch while there are no preferences.
 */
public final class SettingsCache {
    private final SharedPreferences prefs;

    public SettingsCache(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The switch's value as a Boolean (true when not stored). */
    public Object get(String key) {
        return Boolean.valueOf(prefs == null || prefs.getBoolean(key, true));
    }

    public Object getFlag(String key) {
        return get(key);
    }

    public void put(String key, boolean value) {
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
