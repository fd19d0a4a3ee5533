package colors;

import androidx.core.graphics.ColorUtils;

/** Small colour helpers. */
public final class ColorTools {
    private ColorTools() {
    }

    /** The colour with its alpha replaced by alpha (0..255); 25 gives a faint version. */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
