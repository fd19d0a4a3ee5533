package app.image;

import android.graphics.Bitmap;

import java.util.Collections;

import app.keys.TypedKey;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** The request extras the request service reads, with their defaults. */
public final class RequestKeys {
    public static final TypedKey BITMAP_CONFIG = new TypedKey("bitmapConfig", Bitmap.Config.ARGB_8888);
    public static final TypedKey ALLOW_RGB565 = new TypedKey("allowRgb565", Boolean.FALSE);
    public static final TypedKey ALLOW_HARDWARE = new TypedKey("allowHardware", Boolean.TRUE);
    public static final TypedKey TRANSFORMATIONS = new TypedKey("transformations", Collections.emptyList());

    private RequestKeys() {
    }
}
