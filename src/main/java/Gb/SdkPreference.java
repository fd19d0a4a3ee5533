package Gb;

import android.content.SharedPreferences;

import prefs.PrefDelegate;

/** A setting kept in the SDK's shared preferences (made by df.c_2.a): d reads it. */
public class SdkPreference extends PrefDelegate {
    public SdkPreference(Object defaultValue, String key) {
        super(defaultValue, key);
    }

    @Override
    public SharedPreferences getPrefs() {
        return df.c_2.c();
    }

    public Object d(Object property, Object thisRef) {
        return getValue(property, thisRef);
    }
}
