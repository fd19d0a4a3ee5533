package capture;

import android.net.Uri;

/** Delivers a saved image's uri to its callback (on the thread that runs it). */
public final class ImageSaved implements Runnable {
    public final boolean compressed;
    public final Uri uri;
    public final ImageCallback callback;

    public ImageSaved(boolean compressed, Uri uri, ImageCallback callback) {
        this.compressed = compressed;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!compressed) {
            android.util.Log.w("IBG-Core", "bitmap compression reported failure for " + uri);
        }
        callback.onImageSaved(uri);
    }
}
