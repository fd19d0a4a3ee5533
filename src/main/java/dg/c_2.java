package dg;

import android.graphics.Bitmap;

/** Result of a screenshot capture: the bitmap, or the error that stopped it. */
public interface c_2 {
    void y(Bitmap screenshot);

    void b(Throwable error);
}
