/*
 * Builds an Android color filter from a packed Compose color and a blend-mode number. a turns the
 * color into an ARGB int with p_2.z and maps the number through blendModeOf, then wraps both in
 * android.graphics.BlendModeColorFilter, which needs API 29 or later.
 */
package Q0;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

/**
 * Color filters from API 29 on (from app.chat.sync.LambdaDispatcher
 * kind 16): a.a(color, blendMode) builds a BlendModeColorFilter for a packed Compose color.
 */
public final class BlendModeColorFilterHelper {
    /**
     * The single shared instance; the private constructor keeps any other from being made.
     */
    public static final BlendModeColorFilterHelper a = new BlendModeColorFilterHelper();

    private BlendModeColorFilterHelper() {
    }

    public ColorFilter a(long color, int blendMode) {
        return new BlendModeColorFilter(p_2.z(color), blendModeOf(blendMode));
    }

    private static android.graphics.BlendMode blendModeOf(int mode) {
        // Numbers 0 to 17 map to the modes listed, except 3, which has no case. So 3, like any
        // negative or larger number, falls to SRC_OVER; for example, 18 gives SRC_OVER.
        switch (mode) {
            case 0: return android.graphics.BlendMode.CLEAR;
            case 1: return android.graphics.BlendMode.SRC;
            case 2: return android.graphics.BlendMode.DST;
            case 4: return android.graphics.BlendMode.DST_OVER;
            case 5: return android.graphics.BlendMode.SRC_IN;
            case 6: return android.graphics.BlendMode.DST_IN;
            case 7: return android.graphics.BlendMode.SRC_OUT;
            case 8: return android.graphics.BlendMode.DST_OUT;
            case 9: return android.graphics.BlendMode.SRC_ATOP;
            case 10: return android.graphics.BlendMode.DST_ATOP;
            case 11: return android.graphics.BlendMode.XOR;
            case 12: return android.graphics.BlendMode.PLUS;
            case 13: return android.graphics.BlendMode.MODULATE;
            case 14: return android.graphics.BlendMode.SCREEN;
            case 15: return android.graphics.BlendMode.OVERLAY;
            case 16: return android.graphics.BlendMode.DARKEN;
            case 17: return android.graphics.BlendMode.LIGHTEN;
            default: return android.graphics.BlendMode.SRC_OVER;
        }
    }
}
