package app.prefs;

import instabug.prefs.PreferenceKey;

/**
 * Makes the SDK's settings preferences: a key with its default value, kept in the default
 * preferences store (store type 2 of PreferenceKey).
 */
public final class PrefFactory {
    private PrefFactory() {
    }

    public static PreferenceKey create(Object defaultValue, String key) {
        return new PreferenceKey(key, 2, defaultValue);
    }
}
