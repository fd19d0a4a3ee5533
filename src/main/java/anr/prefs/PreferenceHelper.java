package anr.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;
import instabug.prefs.PreferenceKey;
import kotlin.Pair;

/**
 * The SDK's ANR preferences file ("instabug_anr"): its SharedPreferences (null while there is no
 * application context) and keys bound to it.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static SharedPreferences sharedPreferences() {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug_anr", Context.MODE_PRIVATE);
    }

    /** A key of this file: first the key, second its default value. */
    public static PreferenceKey createKey(Pair keyValue) {
        return new PreferenceKey((String) keyValue.getFirst(), 1, keyValue.getSecond());
    }
}
