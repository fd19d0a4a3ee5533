package helpers;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * The bottom bar indicator's travel: its full size is the 40 dp of the bar's icon circle, in
 * pixels of the context's display; the mid size is the half-way point of that travel.
 */
public final class IndicatorDimens {
    private IndicatorDimens() {
    }

    public static float indicatorSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.getResources().getDisplayMetrics());
    }

    public static float midSize(View view, Context context) {
        return indicatorSize(context) / 2f;
    }
}
