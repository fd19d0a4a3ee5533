/*
 * Recognizes a downward fling that stays mostly vertical: onFling returns true only when the
 * finger ends more than 90 px lower and less than 90 px sideways from where it began.
 */
package app.clicks;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;

    public SwipeGestureListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (mode) {
            case 0:
                // In mode 0 a null start event is measured from (0, 0), so an end point at (50,
                // 200) still counts; other modes reject a null event outright.
                if (Math.abs(e2.getX() - (e1 != null ? e1.getX() : 0.0f)) < 90.0f && e2.getY() - (e1 != null ? e1.getY() : 0.0f) > 90.0f) {
                    return true;
                }
                return false;
            default:
                if (e1 == null || e2 == null || Math.abs(e2.getX() - e1.getX()) >= 90.0f || e2.getY() - e1.getY() <= 90.0f) {
                    return false;
                }
                return true;
        }
    }
}
