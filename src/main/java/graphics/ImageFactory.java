package graphics;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.ColorKt;

/** Creates images and canvases for drawing, and colours from ARGB values. */
public final class ImageFactory {
    private ImageFactory() {
    }

    /** A width x height bitmap; config as Compose's ImageBitmapConfig (0 Argb8888, 1 Alpha8, 2 Rgb565). */
    public static ImageBitmap createBitmap(int width, int height, int config) {
        Bitmap.Config platformConfig = config == 1 ? Bitmap.Config.ALPHA_8 : config == 2 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        return new ImageBitmap(Bitmap.createBitmap(width, height, platformConfig));
    }

    public static Canvas canvasFor(ImageBitmap image) {
        return new Canvas(new android.graphics.Canvas(image.bitmap));
    }

    /** The packed Compose Color of an ARGB value (e.g. 0xFF000000 = black). */
    public static long color(long argb) {
        return ColorKt.Color((int) argb);
    }
}
