/*
 * Turns a packed Compose colour and an integer blend-mode code into a platform
 * BlendModeColorFilter, converting the colour with GraphicsHelpers.toArgb and the code through an
 * index table.
 */
package graphics;

import android.graphics.BlendModeColorFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Project class: builds the Android BlendModeColorFilter for a Compose colour and blend mode (API 29+). */
public final class BlendFilterFactory {
    public static final BlendFilterFactory INSTANCE = new BlendFilterFactory();

    private BlendFilterFactory() {
    }

    /**
     * Needs API 29 (Q), where BlendModeColorFilter exists, so callers must check the SDK level
     * first.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public android.graphics.ColorFilter create(long color, int blendMode) {
        return new BlendModeColorFilter(GraphicsHelpers.toArgb(color), toBlendMode(blendMode));
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private static android.graphics.BlendMode toBlendMode(int blendMode) {
        // The array index is the blend-mode code: 0 is CLEAR through 17 LIGHTEN, with 12 PLUS and
        // 13 MODULATE.
        android.graphics.BlendMode[] modes = {
            android.graphics.BlendMode.CLEAR, android.graphics.BlendMode.SRC, android.graphics.BlendMode.DST,
            android.graphics.BlendMode.SRC_OVER, android.graphics.BlendMode.DST_OVER, android.graphics.BlendMode.SRC_IN,
            android.graphics.BlendMode.DST_IN, android.graphics.BlendMode.SRC_OUT, android.graphics.BlendMode.DST_OUT,
            android.graphics.BlendMode.SRC_ATOP, android.graphics.BlendMode.DST_ATOP, android.graphics.BlendMode.XOR,
            android.graphics.BlendMode.PLUS, android.graphics.BlendMode.MODULATE, android.graphics.BlendMode.SCREEN,
            android.graphics.BlendMode.OVERLAY, android.graphics.BlendMode.DARKEN, android.graphics.BlendMode.LIGHTEN
        };
        // Codes outside 0..17 fall back to SRC_IN; for example, 18 or -1 gives SRC_IN.
        return blendMode >= 0 && blendMode < modes.length ? modes[blendMode] : android.graphics.BlendMode.SRC_IN;
    }
}
