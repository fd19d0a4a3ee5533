/*
 * Filters touch events by pointer count and forwards only two-pointer events to a platform
 * GestureDetector built from the given listener.
 */
package gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Passes only two-finger touches to a gesture detector. */
public final class TwoFingerGestureDetector {
    public final GestureDetector detector;

    public TwoFingerGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // One-, three- or more-finger events return false as unhandled and never reach the
        // detector.
        if (event.getPointerCount() != 2) {
            return false;
        }
        return detector.onTouchEvent(event);
    }
}
