package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/** The SDK's own preferences ("instabug"); null before the application context is known. */
public final class PrefsProvider {
    static final String PREFS = "instabug";

    private PrefsProvider() {
    }

    public static SharedPreferences getPreferences() {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
