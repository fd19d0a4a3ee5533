package app.screenshot;

import android.net.Uri;

/**
 * Told where a captured screenshot was saved.
 */
public interface ScreenshotListener {
    void onScreenshotSaved(Uri uri);
}
