package instabug.prefs;

import app.tuple.Pair2;

import instabug.util.SafeLazy;

import android.content.SharedPreferences;

public abstract class PreferenceStore {
    /**
     * Built lazily so the preferences are not created while the class loads, before a context
     * exists.
     */
    public static final SafeLazy prefs;

    static {
        BugReportingPrefsProvider provider = BugReportingPrefsProvider.INSTANCE;
        prefs = new SafeLazy(provider, null);
    }

    /**
     * first must be a String key and second the default; keys made here always use store type 0.
     */
    public static final PreferenceKey createKey(Pair2 keyValue) {
        String key = (String) keyValue.first;
        Object defaultValue = keyValue.second;
        return new PreferenceKey(key, 0, defaultValue);
    }

    public static final SharedPreferences getSharedPreferences() {
        // May be null when no application context was available.
        return (SharedPreferences) prefs.getValue();
    }
}
