package Q0;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** Project class (not a Compose library class): RectangleShape under its shrunk name. */
public final class p_2 {
    public static final s7.e_2 a = new s7.e_2(RectangleShapeKt.getRectangleShape());

    private p_2() {
    }

    /** Whether two compositing strategies (packed ints) are the same. */
    public static boolean n(int a, int b) {
        return a == b;
    }

    /** A new empty path. */
    public static AndroidPath h() {
        return new AndroidPath();
    }

    /** The ARGB int of a packed Compose color (same packing as Android's color longs). */
    public static int z(long color) {
        return android.graphics.Color.toArgb(color);
    }

    /** The PorterDuff mode for a Compose blend-mode number; unknown modes draw over. */
    public static android.graphics.PorterDuff.Mode C(int blendMode) {
        switch (blendMode) {
            case 0: return android.graphics.PorterDuff.Mode.CLEAR;
            case 1: return android.graphics.PorterDuff.Mode.SRC;
            case 2: return android.graphics.PorterDuff.Mode.DST;
            case 4: return android.graphics.PorterDuff.Mode.DST_OVER;
            case 5: return android.graphics.PorterDuff.Mode.SRC_IN;
            case 6: return android.graphics.PorterDuff.Mode.DST_IN;
            case 7: return android.graphics.PorterDuff.Mode.SRC_OUT;
            case 8: return android.graphics.PorterDuff.Mode.DST_OUT;
            case 9: return android.graphics.PorterDuff.Mode.SRC_ATOP;
            case 10: return android.graphics.PorterDuff.Mode.DST_ATOP;
            case 11: return android.graphics.PorterDuff.Mode.XOR;
            case 12: return android.graphics.PorterDuff.Mode.ADD;
            case 13: return android.graphics.PorterDuff.Mode.MULTIPLY;
            case 14: return android.graphics.PorterDuff.Mode.SCREEN;
            case 15: return android.graphics.PorterDuff.Mode.OVERLAY;
            case 16: return android.graphics.PorterDuff.Mode.DARKEN;
            case 17: return android.graphics.PorterDuff.Mode.LIGHTEN;
            default: return android.graphics.PorterDuff.Mode.SRC_OVER;
        }
    }

    /** A new image bitmap of the given size and config number (see Q0.ImageBitmapConfig). */
    public static AndroidImageBitmap f(int width, int height, int config) {
        return new AndroidImageBitmap(android.graphics.Bitmap.createBitmap(width, height, AndroidImageBitmap.configOf(config)));
    }

    /** A canvas that draws into bitmap. */
    public static AndroidCanvas a(AndroidImageBitmap bitmap) {
        return new AndroidCanvas(new android.graphics.Canvas(bitmap.a));
    }
}
