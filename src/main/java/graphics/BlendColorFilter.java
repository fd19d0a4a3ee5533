package graphics;

import app.composebridge.OrderValues;
import helpers.Boxed;

/**
 * Project class (not a Compose library class): Compose's BlendModeColorFilter (tint color with a
 * blend mode) as the shrunk screens build it: with the Android platform filter alongside. The
 * Compose value is ColorFilter.tint(color, blendMode).
 */
public final class BlendColorFilter implements Boxed {
    public final long color;
    public final int blendMode;
    public final android.graphics.ColorFilter nativeFilter;

    public BlendColorFilter(long color, int blendMode, android.graphics.ColorFilter nativeFilter) {
        this.color = color;
        this.blendMode = blendMode;
        this.nativeFilter = nativeFilter;
    }

    @Override
    public Object real() {
        return OrderValues.tint(color, blendMode);
    }
}
