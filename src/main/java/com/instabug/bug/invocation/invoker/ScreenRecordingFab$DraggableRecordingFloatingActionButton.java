package com.instabug.bug.invocation.invoker;

import android.app.Activity;
import android.widget.FrameLayout;

import app.clicks.ScreenRecordingController;

import com.instabug.bug.view.floatingactionbutton.RecordingFloatingActionButton;

/**
 * The recording button as placed on screen by ScreenRecordingController (fabPosition): n/moveFab
 * put it at a point of the overlay and remember that point as the controller's fabX/fabY.
 */
public class ScreenRecordingFab$DraggableRecordingFloatingActionButton extends RecordingFloatingActionButton {
    public final ScreenRecordingController fabPosition;

    public ScreenRecordingFab$DraggableRecordingFloatingActionButton(ScreenRecordingController controller, Activity activity) {
        super(activity);
        this.fabPosition = controller;
    }

    /** Moves the button's top-left corner to (x, y) of the overlay. */
    public void n(int x, int y) {
        fabPosition.fabX = x;
        fabPosition.fabY = y;
        FrameLayout.LayoutParams params = fabPosition.fabLayoutParams;
        if (params != null) {
            params.leftMargin = x;
            params.rightMargin = fabPosition.screenWidth - x;
            params.topMargin = y;
            params.bottomMargin = fabPosition.screenHeight - y;
            setLayoutParams(params);
        }
    }

    /** One step of a move animation (FabPositionAnimator). */
    public void moveFab(int x, int y) {
        n(x, y);
    }

    /** Lays the button out again at its stored position. */
    public void o() {
        requestLayout();
    }
}
