/*
 * Answers whether a context lays out right to left, reading its configuration on each call.
 */
package app.util;

import android.content.Context;
import android.view.View;

/** Layout direction of the context's configuration. */
public final class RtlUtils {
    private RtlUtils() {
    }

    public static boolean isRtl(Context context) {
        // A null context yields false.
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
