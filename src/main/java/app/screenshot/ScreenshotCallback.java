package app.screenshot;

import android.net.Uri;

/**
 * As used by its caller (invocation.ScreenshotCaptureListener): told how capturing a screenshot
 * before an invocation ended, with the saved screenshot's uri or the failure.
 */
public interface ScreenshotCallback {
    void onScreenshotCaptured(Uri uri);

    void onScreenshotFailed(Throwable throwable);
}
