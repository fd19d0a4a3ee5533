package app.screens;

import android.net.Uri;

/**
 * The outcome of saving a screenshot: the saved file's uri, or the failure.
 */
public interface ScreenshotCallback {
    void onSaved(Uri uri);

    void onError(Throwable throwable);
}
