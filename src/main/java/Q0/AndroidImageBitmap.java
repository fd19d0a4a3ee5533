package Q0;

import android.graphics.Bitmap;

/**
 * An image bitmap over android.graphics.Bitmap (Compose's AndroidImageBitmap,
 * from app.chat.sync.LambdaDispatcher kind 16): a is the Android bitmap, a() its config
 * number as Q0.ImageBitmapConfig counts them (0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16, 4 Gpu).
 */
public final class AndroidImageBitmap {
    public final Bitmap a;

    public AndroidImageBitmap(Bitmap a) {
        this.a = a;
    }

    public int a() {
        Bitmap.Config config = a.getConfig();
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        if (config == Bitmap.Config.HARDWARE) {
            return 4;
        }
        return 0;
    }

    /** The Android config for a config number. */
    public static Bitmap.Config configOf(int config) {
        switch (config) {
            case 1: return Bitmap.Config.ALPHA_8;
            case 2: return Bitmap.Config.RGB_565;
            case 3: return Bitmap.Config.RGBA_F16;
            case 4: return Bitmap.Config.HARDWARE;
            default: return Bitmap.Config.ARGB_8888;
        }
    }
}
