package util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to screen pixels with the context's display metrics.
 * The result stays a float; callers round or truncate it as they need.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static float toPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }
}
