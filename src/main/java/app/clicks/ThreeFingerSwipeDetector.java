/*
 * Flags moves made with three or more pointers and feeds touches to a gesture detector, whose
 * kind-0 AppGestureListener invokes on a qualifying left fling and clears the flag. onStart
 * schedules GestureTask 3 with this object, and onStop drops gestureDetector and clears active.
 * Until gestureDetector is set again, onTouch ignores every event. All access to the detector and
 * flag happens under this object's lock, while active is volatile so isTouchIntercepted can read
 * it without locking.
 */
package app.clicks;

import app.runner.TaskRunner;
import app.concurrent2.IoExecutor;
import androidx.core.view.GestureDetectorCompat;
import invocation.InvocationListener;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ThreeFingerSwipeDetector implements TouchHandler {
    public final Context context;
    public final InvocationListener invocationListener;
    public volatile boolean active;
    public GestureDetectorCompat gestureDetector;
    public boolean threeFingerSwipe;

    public ThreeFingerSwipeDetector(Context context, InvocationListener invocationListener) {
        Intrinsics.checkNotNullParameter(invocationListener, "invocationListener");
        this.context = context;
        this.invocationListener = invocationListener;
    }

    @Override
    public synchronized void onStop() {
        this.gestureDetector = null;
        this.active = false;
    }

    @Override
    public final synchronized void onStart() {
        IoExecutor.schedule(new GestureTask(3, this));
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        synchronized (this) {
            if (this.gestureDetector != null && motionEvent != null) {
                // Masked action code 2 is ACTION_MOVE. A move sets the flag only when at least
                // three pointers are down; other moves never reach the detector.
                if ((motionEvent.getAction() & 255) == 2) {
                    // Moves with fewer than three pointers are ignored
                    if (motionEvent.getPointerCount() < 3) {
                        return;
                    }
                    this.threeFingerSwipe = true;
                }
                // The detector is read again into a local under the lock before use, and non-move
                // events pass straight through.
                GestureDetectorCompat sdkStorage = this.gestureDetector;
                if (sdkStorage != null) {
                    sdkStorage.onTouchEvent(motionEvent);
                }
            }
        }
    }

    @Override
    public final boolean isTouchIntercepted() {
        return this.active;
    }
}
