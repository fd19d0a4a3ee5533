package loading;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Follows an image load: the loaded bitmap, a stop, or a read error.
 */
public interface DataLoadCoroutine {
    void onBitmapLoaded(Bitmap bitmap);

    void onStop();

    void onIoError(IOException error);
}
