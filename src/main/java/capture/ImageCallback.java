package capture;

import android.net.Uri;

/** Told where a captured image was saved, or why saving failed. */
public interface ImageCallback {
    void onImageSaved(Uri uri);

    void onError(Throwable error);
}
