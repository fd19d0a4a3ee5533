package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.wrapper.AppContextProvider;

/**
 * The app's default SharedPreferences, or null while there is no application context.
 */
public final class DefaultPrefs {
    private DefaultPrefs() {
    }

    public static SharedPreferences defaultPreferences() {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }
}
