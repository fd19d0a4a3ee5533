/*
 * Converts dp to screen pixels using the display's density, rounded to the nearest pixel.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Density-independent pixels to screen pixels, for the SDK's screens.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int convertDpToPx(Context context, float dp) {
        // applyDimension multiplies by the density, so 10 dp at density 2.625 gives 26.25, which
        // rounds to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return convertDpToPx(context, dp);
    }
}
