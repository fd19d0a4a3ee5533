package com.instabug.bug.invocation.invoker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.clicks.FloatingButtonController;

/**
 * The SDK's floating invocation button (built by app.async.TaskRunnable kind 1 inside a
 * FloatingButtonInvoker$FloatingButtonFrameLayout, moved by app.clicks.FabPositionAnimator).
 */
public class FloatingButtonInvoker$FloatingButton extends ImageButton {
    public final FloatingButtonController controller;

    public FloatingButtonInvoker$FloatingButton(FloatingButtonController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    /** Places the button at (x, y), kept inside the screen. */
    public void a(int x, int y) {
        moveTo(x, y);
    }

    /** Snaps the button to the nearer side edge at its current height. */
    public void b() {
        int middle = controller.screenWidth / 2;
        int x = controller.offsetX + controller.buttonSize / 2 < middle ? -10 : controller.screenWidth + 10;
        moveTo(x, controller.offsetY);
    }

    public void moveTo(int x, int y) {
        int size = controller.buttonSize;
        int maxX = Math.max(0, controller.screenWidth - size);
        int maxY = Math.max(0, controller.screenHeight - size);
        controller.offsetX = Math.max(0, Math.min(x, maxX));
        controller.offsetY = Math.max(0, Math.min(y, maxY));
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.leftMargin = controller.offsetX;
            params.rightMargin = controller.screenWidth - controller.offsetX - size;
            params.topMargin = controller.offsetY;
            params.bottomMargin = controller.screenHeight - controller.offsetY - size;
            setLayoutParams(params);
        }
    }
}
