/*
 * Lets a ScreenRecordingController measure the current window and lay out its overlay, with the
 * kind 0 task handing the work to IoExecutor.
 */
package app.clicks;

import app.chat.sync.ActivityTracker;
import app.concurrent2.IoExecutor;
import app.util.ViewMetrics;

/** Kind 0 schedules a kind 1 task; kind 1 reads the current activity's screen height and
 *  window width into {@code owner} and applies them. */
public final class WindowSizeTask implements java.lang.Runnable {
    public final int kind;
    public final ScreenRecordingController owner;

    public WindowSizeTask(ScreenRecordingController screenRecordingController, int kind) {
        this.kind = kind;
        this.owner = screenRecordingController;
    }

    @Override
    public final void run() {
        android.app.Activity activity;
        switch (this.kind) {
            case 0:
                ScreenRecordingController screenRecordingController = this.owner;
                screenRecordingController.getClass();
                // Queues a kind 1 task on IoExecutor instead of measuring inline.
                IoExecutor.execute(new WindowSizeTask(screenRecordingController, 1));
                return;
            default:
                ScreenRecordingController screenRecordingController2 = this.owner;
                screenRecordingController2.getClass();
                // With no current activity, the stored sizes stay unchanged and no layout happens.
                activity = ActivityTracker.instance.getCurrentActivity();
                if (activity != null) {
                    // Height is stored first because layoutOverlay is given the field's value.
                    screenRecordingController2.screenHeight = ViewMetrics.getScreenHeight(activity);
                    android.view.Window window = activity.getWindow();
                    // Without a window the width stays 0, so both screenWidth and the width passed
                    // to layoutOverlay become 0.
                    int width = 0;
                    if (window != null) {
                        width = window.getDecorView().getWidth();
                    }
                    screenRecordingController2.screenWidth = width;
                    screenRecordingController2.layoutOverlay(activity, width, screenRecordingController2.screenHeight);
                    return;
                }
                return;
        }
    }
}
