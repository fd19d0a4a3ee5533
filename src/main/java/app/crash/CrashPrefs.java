package app.crash;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;
import kotlin.Pair;
import prefs.PrefDelegate;

/**
 * The crash reporting preferences ("instabug_crash_minimal", as crash.config reads them): the
 * migrated flags and the crash-area settings. Null before the app context is known.
 */
public final class CrashPrefs {
    private CrashPrefs() {
    }

    public static SharedPreferences getPreferences() {
        Context context = AppContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE);
    }

    /** A setting kept in these preferences: key is a kotlin.Pair of the key and its default. */
    public static PrefDelegate delegate(Pair key) {
        return new PrefDelegate(key.getSecond(), (String) key.getFirst()) {
            @Override
            public SharedPreferences getPrefs() {
                return CrashPrefs.getPreferences();
            }
        };
    }
}
