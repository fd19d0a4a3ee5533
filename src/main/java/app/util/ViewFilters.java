package app.util;

import android.view.View;

/**
 * Which views the user steps leave out: views marked private by the app (tag "instabug_private"
 * or not important for accessibility).
 */
public final class ViewFilters {
    private ViewFilters() {
    }

    public static boolean isExcluded(View view) {
        if (view == null) {
            return true;
        }
        Object tag = view.getTag();
        if ("instabug_private".equals(tag)) {
            return true;
        }
        return view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
    }
}
