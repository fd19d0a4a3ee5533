package preferences;

import instabug.prefs.PreferenceKey;

/**
 * Builds the SDK's preference-backed settings. create keeps the value in the SDK's own preference
 * file (PreferenceKey store 0) under key, reading defaultValue until something is stored.
 */
public final class PreferenceKeyFactory {
    private PreferenceKeyFactory() {
    }

    public static PreferenceKey create(Object defaultValue, String key) {
        return new PreferenceKey(key, 0, defaultValue);
    }

    /**
     * A boolean kept in the SDK's internal preferences (PreferenceKey store 1); key is a
     * kotlin.Pair of the preference key and its default value.
     */
    public static PreferenceKey internalBool(kotlin.Pair key) {
        return new PreferenceKey((String) key.getFirst(), 1, key.getSecond());
    }
}
