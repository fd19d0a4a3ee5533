package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/** The bug-reporting preference file (instabug_bug_reporting), or null without a context. */
public final class BugReportingPrefs {
    private BugReportingPrefs() {
    }

    public static SharedPreferences getPreferences() {
        Context context = AppContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE);
    }
}
