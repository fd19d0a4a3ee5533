package tasks;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Takes a screen's screenshot on the IO thread: the root view, the screenshot drawn so far and the time it was asked for. */
public interface CameraMoveRunnable {
    Object captureScreenshot(View rootView, Drawable screenshot, long timestamp, ScreenshotSubmitter submitter);
}
