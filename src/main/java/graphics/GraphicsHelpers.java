/*
 * Bridges Compose graphics values to platform ones: a shared rectangle shape, colour-to-ARGB
 * conversion through OrderValues, and a switch from blend-mode codes to PorterDuff modes.
 */
package graphics;

import android.graphics.PorterDuff;

import androidx.compose.ui.graphics.RectangleShapeKt;

import app.composebridge.OrderValues;
import geometry.RectShape;

/** Project class (not a Compose library class): graphics helpers of Compose under shrunk names. */
public final class GraphicsHelpers {
    /** RectangleShape. */
    public static final RectShape rectangleShape = new RectShape(RectangleShapeKt.getRectangleShape());

    /**
     * No instances are made; every member is static.
     */
    private GraphicsHelpers() {
    }

    /** Color.toArgb(). */
    public static int toArgb(long color) {
        // Packs the Compose colour long into a 32-bit ARGB int through OrderValues.
        return OrderValues.toArgb(color);
    }

    /** The android.graphics.PorterDuff.Mode of a Compose BlendMode value (BlendMode.toPorterDuffMode()). */
    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        // Codes 0..17 map in the same order as BlendFilterFactory's table, but the PorterDuff
        // names for 12 and 13 are ADD and MULTIPLY.
        switch (blendMode) {
            case 0: return PorterDuff.Mode.CLEAR;
            case 1: return PorterDuff.Mode.SRC;
            case 2: return PorterDuff.Mode.DST;
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 4: return PorterDuff.Mode.DST_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 6: return PorterDuff.Mode.DST_IN;
            case 7: return PorterDuff.Mode.SRC_OUT;
            case 8: return PorterDuff.Mode.DST_OUT;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 10: return PorterDuff.Mode.DST_ATOP;
            case 11: return PorterDuff.Mode.XOR;
            case 12: return PorterDuff.Mode.ADD;
            case 13: return PorterDuff.Mode.MULTIPLY;
            case 14: return PorterDuff.Mode.SCREEN;
            case 15: return PorterDuff.Mode.OVERLAY;
            case 16: return PorterDuff.Mode.DARKEN;
            case 17: return PorterDuff.Mode.LIGHTEN;
            // Any other code, such as 18 or -1, yields SRC_OVER, whereas BlendFilterFactory gives
            // SRC_IN for the same input.
            default: return PorterDuff.Mode.SRC_OVER;
        }
    }
}
