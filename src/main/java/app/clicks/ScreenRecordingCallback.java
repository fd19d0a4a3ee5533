/*
 * Relays recording events to a ScreenRecordingController. A recording state change moves or
 * re-places its recording button and closes any open hint bubble. A Boolean result, arriving as a
 * callback result or as an Rx stream value, sets whether its stop button is enabled, and accept
 * shares that path with onResult.
 */
package app.clicks;

import app.webview.ResultCallback;
import app.recording.RecordingStateListener;

public final class ScreenRecordingCallback implements RecordingStateListener, ResultCallback, io.reactivex.functions.Consumer<Object> {
    public final ScreenRecordingController recorder;

    public ScreenRecordingCallback(ScreenRecordingController screenRecordingController) {
        this.recorder = screenRecordingController;
    }

    @Override
    public void onRecordingStateChanged(boolean enabled) {
        android.app.Activity activity;
        ScreenRecordingController screenRecordingController = this.recorder;
        // needsRelayout mirrors the new state before any placement, even when no activity or
        // button is available.
        screenRecordingController.needsRelayout = enabled;
        if (enabled) {
            java.lang.ref.Reference reference = screenRecordingController.activityRef;
            if (reference != null) {
                activity = (android.app.Activity) reference.get();
            } else {
                activity = null;
            }
            // The activity comes from a reference that may be null or already cleared; without it
            // or the recording button, nothing is moved.
            if (activity != null && screenRecordingController.recordingFab != null) {
                // The target defaults to the available height, for example saved 120 and current y
                // 120 keeps 120, while current y 300 moves to the available height; x stays as it
                // is.
                int targetY = screenRecordingController.getAvailableHeight(activity);
                int[] location = {0, 0};
                screenRecordingController.recordingFab.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                int savedY = screenRecordingController.topEdgeY;
                // Keep the button where it was if it still sits at the saved position.
                if (y == savedY) {
                    targetY = savedY;
                }
                screenRecordingController.recordingFab.n(x, targetY);
            }
        } else {
            screenRecordingController.updateFabPosition();
        }
        // An open hint bubble is closed after both the enable and disable paths.
        if (screenRecordingController.bubbleShown) {
            screenRecordingController.hideHint();
        }
    }

    @Override
    public void onResult(java.lang.Object value) {
        // A non-Boolean value throws ClassCastException; a null value fails only when stopFab
        // exists.
        java.lang.Boolean isEnabled = (java.lang.Boolean) value;
        android.view.View view = this.recorder.stopFab;
        if (view != null) {
            view.setEnabled(isEnabled.booleanValue());
        }
    }

    /** A value of the recording state stream: the stop button's enabled state. */
    @Override
    public void accept(java.lang.Object value) {
        onResult(value);
    }
}
