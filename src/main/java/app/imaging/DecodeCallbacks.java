package app.imaging;

import android.graphics.Bitmap;

import app.pool.BitmapPool;

/** Told during a bitmap decode: once the bounds were read, and when the decode is done. */
public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap, BitmapPool pool);

    /** Reading the image stream failed. */
    void onStreamError(java.io.IOException exception);
}
