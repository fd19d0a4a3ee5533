package Jd;

import android.net.Uri;

/**
 * Told the outcome of the SDK's initial screenshot (shrunk name; app.handler.MultiTypeHandler
 * kind 3): a(uri) with the saved screenshot file, c(error) when capturing or saving failed.
 */
public interface b_2 {
    void a(Uri screenshotUri);

    void c(Throwable error);
}
