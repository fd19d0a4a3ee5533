/*
 * Two-finger counterpart of ThreeFingerSwipeDetector. Moves with two or more pointers set
 * twoFingerSwipe and reach the gesture detector, and the kind-1 AppGestureListener acts on a
 * qualifying left fling. onStart schedules GestureTask 2, and onStop clears the listener, the
 * detector and active.
 */
package app.clicks;

import app.concurrent2.IoExecutor;
import androidx.core.view.GestureDetectorCompat;
import invocation.InvocationListener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TwoFingerSwipeDetector implements TouchHandler {
    public Context context;
    public GestureDetectorCompat gestureDetector;
    public AppGestureListener gestureListener;
    public InvocationListener invocationListener;
    public volatile boolean active;
    public boolean twoFingerSwipe;

    @Override
    public final synchronized void onStop() {
        // With gestureDetector null, onTouch drops every event until a later onStart's task runs.
        this.gestureListener = null;
        this.gestureDetector = null;
        this.active = false;
    }

    @Override
    public final synchronized void onStart() {
        IoExecutor.schedule(new GestureTask(2, this));
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        synchronized (this) {
            if (this.gestureDetector != null) {
                // Single-pointer moves are dropped entirely; down, up and other actions always
                // reach the detector so it can complete a fling.
                if ((motionEvent.getAction() & 255) == 2) {
                    if (motionEvent.getPointerCount() >= 2) {
                        this.twoFingerSwipe = true;
                        this.gestureDetector.onTouchEvent(motionEvent);
                    }
                } else {
                    this.gestureDetector.onTouchEvent(motionEvent);
                }
            }
        }
    }

    @Override
    public final boolean isTouchIntercepted() {
        return this.active;
    }
}
