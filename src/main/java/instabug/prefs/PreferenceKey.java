package instabug.prefs;

import android.content.SharedPreferences;

import anr.prefs.PreferenceHelper;

import preferences.DefaultPrefs;
import prefs.PrefDelegate;

/**
 * Preference key that extends {@link PrefDelegate}; {@code storeType} selects the backing
 * preferences.
 */
public final class PreferenceKey extends PrefDelegate {
    public final int storeType;

    /**
     * The order is swapped when calling super, which takes the default first and then the key.
     */
    public PreferenceKey(String key, int storeType, Object defaultValue) {
        super(defaultValue, key);
        this.storeType = storeType;
    }

    @Override
    public final SharedPreferences getPrefs() {
        // 0 is the bug-reporting store, 1 the helper's store, and any other value falls back to
        // the default preferences.
        switch (storeType) {
            case 0:
                return PreferenceStore.getSharedPreferences();
            case 1:
                return PreferenceHelper.sharedPreferences();
            default:
                return DefaultPrefs.defaultPreferences();
        }
    }

    /** The stored value (getValue under the name the crash settings call). */
    public final Object get(Object property, Object thisRef) {
        return getValue(property, thisRef);
    }
}
