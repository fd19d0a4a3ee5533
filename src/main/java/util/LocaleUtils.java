/*
 * Tells whether a context lays out right to left; a null context counts as left to right.
 */
package util;

import android.content.Context;
import android.view.View;

/** Whether a context's layout direction is right-to-left. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
