/*
 * Forwards the start of a two-finger scale gesture to the GestureHost as a PINCH event at the
 * detector's focus point, and returns true so the detector keeps reporting the scale.
 */
package app.gesture2;

import android.view.ScaleGestureDetector;

public final class PinchGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final GestureHost host;

    public PinchGestureListener(GestureHost gestureCallback) {
        this.host = gestureCallback;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        this.host.dispatchPinch("PINCH", focusX, focusY);
        return true;
    }
}
