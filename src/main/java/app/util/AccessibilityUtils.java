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

    /** Same as isAccessibilityEnabled(). */
    public static boolean isEnabled() {
        return isAccessibilityEnabled();
    }

    /** Whether a screen reader (TalkBack: touch exploration) is on. */
    public static boolean isTalkbackEnabled() {
        Context context = AppContextProvider.getApplicationContext();
        AccessibilityManager manager = context == null ? null : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** Has the accessibility services (e.g. a screen reader) speak this text. */
    public static void announce(String text) {
        Context context = AppContextProvider.getApplicationContext();
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        android.view.accessibility.AccessibilityEvent event = android.view.accessibility.AccessibilityEvent.obtain(android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }
}
