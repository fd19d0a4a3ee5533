/*
 * Holds one capture request until an executor runs it; call() passes the stored root view,
 * screenshot, timestamp and submitter unchanged to the provider and returns the provider's result
 * as its own.
 */
package tasks;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.concurrent.Callable;

/** ScreenshotSubmitter's IO task: hands the root view and screenshot to the provider with the submit time. */
public final class DiscountsFragment implements Callable {
    public final Drawable screenshot;
    public final long timestamp;
    public final ScreenshotSubmitter submitter;
    public final CameraMoveRunnable screenshotProvider;
    public final View rootView;

    public DiscountsFragment(Drawable screenshot, long timestamp, ScreenshotSubmitter submitter,
                             CameraMoveRunnable screenshotProvider, View rootView) {
        this.screenshot = screenshot;
        this.timestamp = timestamp;
        this.submitter = submitter;
        this.screenshotProvider = screenshotProvider;
        this.rootView = rootView;
    }

    @Override
    public Object call() {
        // Nothing is captured at construction time, so the capture runs on whatever thread calls
        // call().
        return screenshotProvider.captureScreenshot(rootView, screenshot, timestamp, submitter);
    }
}
