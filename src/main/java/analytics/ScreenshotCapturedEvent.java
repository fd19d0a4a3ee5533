package analytics;

/**
 * Represents the event when a screenshot is captured.
 */
public final class ScreenshotCapturedEvent extends SingletonEvent {

    /**
     * Shared single instance; each one handled raises the capture count by one.
     */
    public static final ScreenshotCapturedEvent instance = new ScreenshotCapturedEvent();

}
