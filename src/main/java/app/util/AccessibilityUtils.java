package app.util;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import app.wrapper.AppContextProvider;

/**
 * Whether an accessibility service (such as a screen reader) is on, read from the application
 * context; false while there is none.
 */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    public static boolean isAccessibilityEnabled() {
        Context context = AppContextProvider.getApplicationContext();
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }
}
