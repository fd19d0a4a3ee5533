package bugsettings;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/** Bug-reporting settings: the welcome message state (0 live, 1 beta, 2 disabled). */
public final class BugSettings {
    private static final BugSettings INSTANCE = new BugSettings();

    /** Whether the thanks screen is shown after a report is sent. */
    public volatile boolean successDialogEnabled = true;

    private BugSettings() {
    }

    public static BugSettings getInstance() {
        return INSTANCE;
    }

    public static int getWelcomeMessageState() {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE).getInt("welcome_message_state", 0);
    }

    /** True once: at the SDK's first start on the device (the first call notes that it ran). */
    public static boolean isFirstRun(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE);
        boolean first = prefs.getBoolean("ib_first_run", true);
        prefs.edit().putBoolean("ib_first_run", false).apply();
        return first;
    }

    public static void setWelcomeMessageState(int state) {
        Context context = AppContextProvider.getContext();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("instabug_bug_reporting", Context.MODE_PRIVATE);
            prefs.edit().putInt("welcome_message_state", state).apply();
        }
    }
}
