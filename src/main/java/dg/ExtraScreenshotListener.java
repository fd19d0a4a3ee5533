package dg;

/**
 * Told that an extra screenshot could not be captured (from
 * app.handler.MultiTypeHandler's screenshot result, which calls h() on failure).
 */
public interface ExtraScreenshotListener {
    void h();

    /** The extra screenshot was captured and saved to this file. */
    void a(android.net.Uri screenshotUri);
}
