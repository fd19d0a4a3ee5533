package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's core service locator. It hands out the SDK's named preference files (instabug,
 * instabug_survey, instabug_bug_reporting, ...), private to the app.
 */
public final class PrefsFactory {
    private PrefsFactory() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences createPrefs(Context context, String name) {
        return getPreferences(context, name);
    }
}
