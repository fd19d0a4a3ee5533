/*
 * Turns a leftward, mostly horizontal fling into an SDK invocation by running
 * app.runner.TaskRunner kind 5 with this listener, and reports such a fling as consumed.
 */
package invocation;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Mode 0: a two-finger swipe left on the host's detector invokes the SDK (app.runner.TaskRunner kind 5). */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final Object owner;

    public SwipeGestureListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        // For example, x from 300 to 120 with velocities -900 and 200 fires; a mostly vertical
        // fling does not.
        if (e2.getX() < e1.getX() && Math.abs(velocityX) > Math.abs(velocityY)) {
            new app.runner.TaskRunner(5, this).run();
            return true;
        }
        return false;
    }
}
