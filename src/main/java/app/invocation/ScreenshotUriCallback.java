package app.invocation;

import android.net.Uri;

/** Told the content Uri of a captured screenshot. */
public interface ScreenshotUriCallback {
    void onUriReady(Uri uri);
}
