package app.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Window flags of an activity. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Whether the activity's window forbids screenshots (FLAG_SECURE). */
    public static boolean isFlagSecureEnabled(Activity activity) {
        Window window = activity == null ? null : activity.getWindow();
        return window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
