package app.callbacks;

/**
 * As used by its callers (screenshot2.ScreenshotSettings, app.video.VideoEncoder,
 * instabug.util.AttachmentMarkTask): the bug reporter's settings held for the process: whether a
 * report must carry a screenshot, and the disclaimer text shown on the report screen.
 */
public final class DisclaimerHolder {
    private static final DisclaimerHolder INSTANCE = new DisclaimerHolder();

    /** A report can't be sent without a screenshot attached. */
    public volatile boolean screenshotRequired;
    /** The disclaimer shown under the report form (a Spanned), or null. */
    public volatile Object disclaimerText;

    private DisclaimerHolder() {
    }

    public static DisclaimerHolder getInstance() {
        return INSTANCE;
    }

    public static DisclaimerHolder get() {
        return INSTANCE;
    }
}
