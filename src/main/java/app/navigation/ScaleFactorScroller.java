/*
 * Smooth scroller for RecyclerView whose scroll speed is chosen per instance by densityMode.
 */
package app.navigation;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScaleFactorScroller extends LinearSmoothScroller {
    public final int densityMode;

    public ScaleFactorScroller(Context context, int i) {
        super(context);
        this.densityMode = i;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, scaled by screen density: at 480 dpi mode 0 gives 3000/480 =
        // 6.25 ms, mode 1 about 0.21 ms and any other mode about 0.16 ms, so larger values scroll
        // slower.
        switch (this.densityMode) {
            case 0:
                return 3000.0f / displayMetrics.densityDpi;
            case 1:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return 75.0f / displayMetrics.densityDpi;
        }
    }
}
