package prefs;

import android.content.SharedPreferences;

import preferences.DefaultPrefs;

/**
 * A setting of the SDK's default preference file, read with get(property, thisRef) and written
 * with set(property, value); see PrefDelegate for the stored types.
 */
public final class PreferenceKeyImpl extends PrefDelegate {
    public PreferenceKeyImpl(String key, Object defaultValue) {
        super(defaultValue, key);
    }

    @Override
    public SharedPreferences getPrefs() {
        return DefaultPrefs.defaultPreferences();
    }

    public Object get(Object property, Object thisRef) {
        return getValue(property, thisRef);
    }

    public void set(Object property, Object value) {
        setValue(property, value);
    }
}
