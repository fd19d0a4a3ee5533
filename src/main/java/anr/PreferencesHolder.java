/*
 * Lazily creates one shared holder for the SharedPreferences from PrefsProvider, but only after
 * AppContextProvider reports a non-null app context; until then getInstance returns null and tries
 * again on each later call.
 */
package anr;

import app.wrapper.AppContextProvider;

import prefs.PrefsProvider;

import android.content.SharedPreferences;

public final class PreferencesHolder {

    public static PreferencesHolder instance;
    public SharedPreferences prefs;

    public static PreferencesHolder getInstance() {
        if (instance == null && AppContextProvider.getAppContext() != null) {
            PreferencesHolder holder = new PreferencesHolder();
            SharedPreferences prefs = PrefsProvider.getPreferences();
            holder.prefs = prefs;
            instance = holder;
        }

        return instance;
    }

}
