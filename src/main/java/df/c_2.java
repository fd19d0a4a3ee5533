package df;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/**
 * The SDK's shared preferences (shrunk name): c() gives them, or null before there is an app
 * context.
 */
public final class c_2 {
    private c_2() {
    }

    public static SharedPreferences c() {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    /** The setting kept in these preferences under the key, read as the type of its default. */
    public static Gb.SdkPreference a(Object defaultValue, String key) {
        return new Gb.SdkPreference(defaultValue, key);
    }
}
