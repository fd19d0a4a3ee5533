package prefs;

import android.content.SharedPreferences;

/**
 * A PrefDelegate over a preference file the caller already holds (null: reads give the default).
 */
public final class PrefValue extends PrefDelegate {
    private final SharedPreferences prefs;

    public PrefValue(SharedPreferences prefs, String key, Object defaultValue) {
        super(defaultValue, key);
        this.prefs = prefs;
    }

    @Override
    public SharedPreferences getPrefs() {
        return prefs;
    }
}
