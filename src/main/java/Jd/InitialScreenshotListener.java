package Jd;

import android.net.Uri;

/**
 * Told the outcome of the SDK's initial screenshot (app.handler.MultiTypeHandler
 * kind 3): a(uri) with the saved screenshot file, c(error) when capturing or saving failed.
 */
public interface InitialScreenshotListener {
    void a(Uri screenshotUri);

    void c(Throwable error);
}
