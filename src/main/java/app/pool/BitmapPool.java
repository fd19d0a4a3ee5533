package app.pool;

import android.graphics.Bitmap;

/** Keeps bitmaps for reuse by later decodes. */
public interface BitmapPool {
    void put(Bitmap bitmap);
}
