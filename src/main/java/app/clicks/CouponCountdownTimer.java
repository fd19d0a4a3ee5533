package app.clicks;

/**
 * The screenshot file-to-Uri step of the SDK's capture (app.async.TaskRunnable kind 2 turns the
 * saved file into a content Uri and hands it to uriCallback).
 */
public final class CouponCountdownTimer {
    public app.invocation.ScreenshotUriCallback uriCallback;

    public CouponCountdownTimer(app.invocation.ScreenshotUriCallback uriCallback) {
        this.uriCallback = uriCallback;
    }

    /** Converts the saved screenshot at path off the main thread. */
    public void onScreenshotSaved(String path, java.util.concurrent.Executor executor) {
        executor.execute(new app.async.TaskRunnable(path, 2, this));
    }
}
