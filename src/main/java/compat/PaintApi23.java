/*
 * Forwards to Paint.hasGlyph, which reports whether the paint's typeface can draw the string.
 */
package compat;

import android.graphics.Paint;

/** Paint.hasGlyph (API 23+). */
public final class PaintApi23 {
    private PaintApi23() {
    }

    public static boolean hasGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
