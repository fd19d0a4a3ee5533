package app.bitmap;

import android.graphics.Bitmap;
import android.os.Build;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** The bitmap configs transformations can work on. */
public final class BitmapConfigs {
    public static final Bitmap.Config[] SUPPORTED = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};

    private BitmapConfigs() {
    }
}
