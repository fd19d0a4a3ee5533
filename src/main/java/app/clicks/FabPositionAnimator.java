/*
 * Slides one of two floating button views toward a target point over 400 ms on the main thread,
 * re-posting itself to a main-looper handler until the move completes or the view is detached. A
 * caller must set startTimeMillis, targetX and targetY before the first post, since the
 * constructors leave them at zero. Each frame interpolates from the view's current position, read
 * afresh on every run, toward the target by the elapsed fraction.
 */
package app.clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButton;
import com.instabug.bug.invocation.invoker.ScreenRecordingFab$DraggableRecordingFloatingActionButton;

public final class FabPositionAnimator implements Runnable {
    /**
     * 0 for the floating button and 1 for the recording button; run casts view according to this
     * value.
     */
    public final int it;
    public final View view;
    public final Handler handler;
    public long startTimeMillis;
    public float targetX, targetY;

    public FabPositionAnimator(FloatingButtonInvoker$FloatingButton invoker$FloatingButton) {
        this.it = 0;
        this.view = invoker$FloatingButton;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public FabPositionAnimator(ScreenRecordingFab$DraggableRecordingFloatingActionButton screenRecordingFab$DraggableRecordingFloatingActionButton) {
        this.it = 1;
        this.view = screenRecordingFab$DraggableRecordingFloatingActionButton;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void run() {
        float f = 1.0f;
        switch (this.it) {
            case 0: {
                FloatingButtonInvoker$FloatingButton floatingButtonInvoker$FloatingButton = (FloatingButtonInvoker$FloatingButton) this.view;
                // A view with no parent is not in a view hierarchy, so the animation stops without
                // moving or re-posting.
                if (floatingButtonInvoker$FloatingButton.getParent() != null) {
                    // Elapsed fraction clamped to 1: after 200 ms f is 0.5, so with offsetX 100
                    // and targetX 300 newX becomes 200; at 400 ms or later f is 1 and the view
                    // lands on the target.
                    f = Math.min(1f, (System.currentTimeMillis() - this.startTimeMillis) / 400f);
                    int newX = (int) (floatingButtonInvoker$FloatingButton.controller.offsetX + (targetX -
                            floatingButtonInvoker$FloatingButton.controller.offsetX) * f);
                    int newY = (int) (floatingButtonInvoker$FloatingButton.controller.offsetY + (targetY -
                            floatingButtonInvoker$FloatingButton.controller.offsetY) * f);

                    floatingButtonInvoker$FloatingButton.moveTo(newX, newY);

                    // Continue animation if not complete
                    if (f < 1f) {
                        handler.post(this);
                    }
                }
                return;
            }
            case 1: {
                ScreenRecordingFab$DraggableRecordingFloatingActionButton screenRecordingFloatingActionButton =
                        (ScreenRecordingFab$DraggableRecordingFloatingActionButton) this.view;
                if (screenRecordingFloatingActionButton.getParent() != null) {
                    // Same timing and interpolation as the first branch, using fabPosition
                    // coordinates and moveFab.
                    f = Math.min(1f, (System.currentTimeMillis() - this.startTimeMillis) / 400f);
                    int newX = (int) (screenRecordingFloatingActionButton.fabPosition.fabX + (targetX -
                            screenRecordingFloatingActionButton.fabPosition.fabX) * f);
                    int newY = (int) (screenRecordingFloatingActionButton.fabPosition.fabY + (targetY -
                            screenRecordingFloatingActionButton.fabPosition.fabY) * f);

                    screenRecordingFloatingActionButton.moveFab(newX, newY);

                    // Continue animation if not complete
                    if (f < 1f) {
                        handler.post(this);
                    }
                }
            }
        }
    }
}
