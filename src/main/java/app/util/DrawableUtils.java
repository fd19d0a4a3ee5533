package app.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * As used by its callers: readies a shared drawable for one screen's theme. prepare() makes
 * the drawable's state its own (mutate, so other users of the resource keep theirs) and tints it
 * with the SDK's primary color (the survey thanks screen's icon background follows the theme).
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable prepare(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable own = drawable.mutate();
        own.setColorFilter(ThemeUtils.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        return own;
    }
}
