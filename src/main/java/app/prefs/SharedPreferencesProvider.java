package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/**
 * As used by its caller (AnnouncementManager.fetchAnnouncements): the SDK's core preferences
 * ("instabug", where the SDK's start stores LAST_FETCHED_AT), null while no application context
 * is known.
 */
public final class SharedPreferencesProvider {
    private SharedPreferencesProvider() {
    }

    public static SharedPreferences getInstabugSharedPreferences() {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }
}
