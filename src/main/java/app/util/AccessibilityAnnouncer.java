package app.util;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Accessibility announcements: d(text) has a running screen reader speak the text
 * (an announcement event); nothing happens while accessibility is off or the SDK has no context.
 */
public final class AccessibilityAnnouncer {
    private AccessibilityAnnouncer() {
    }

    public static void d(String text) {
        Context context = Gd.i_2.v();
        if (context == null || text == null) {
            return;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }
}
