/*
 * Formats an ARGB color int as rgba(r,g,b,a) with alpha scaled to 0–1, so 0x80FF0000 gives
 * rgba(255,0,0,0.502).
 */
package app.util;

import android.graphics.Color;

import java.util.Locale;


public abstract class ColorUtils {
    public static String toRgbaString(int colorInt) {
        return String.format(Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(colorInt),
                Color.green(colorInt),
                Color.blue(colorInt),
                Color.alpha(colorInt) / 255.0);
    }
}
