package app.bugs.store;

import android.graphics.Bitmap;

/** Gives and takes back the bitmaps a decoder draws frames into. */
public interface BitmapProvider {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmapFallback(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
