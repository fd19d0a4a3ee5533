/*
 * Holds the lazily obtained bug-reporting SharedPreferences and builds PreferenceKey delegates
 * that read from it.
 */
package instabug.prefs;

import kotlin.Pair;

import instabug.util.SafeLazy;

import android.content.SharedPreferences;

public abstract class PreferenceStore {
    public static final SafeLazy prefs;

    static {
        BugReportingPrefsProvider provider = BugReportingPrefsProvider.INSTANCE;
        prefs = new SafeLazy(provider, null);
    }

    public static final PreferenceKey createKey(Pair keyValue) {
        String key = (String) keyValue.getFirst();
        Object defaultValue = keyValue.getSecond();
        // Store type 0 makes PreferenceKey.getPrefs return getSharedPreferences below, which ties
        // these keys to this store.
        return new PreferenceKey(key, 0, defaultValue);
    }

    public static final SharedPreferences getSharedPreferences() {
        // The cast returns null when the provider found no Context.
        return (SharedPreferences) prefs.getValue();
    }
}
