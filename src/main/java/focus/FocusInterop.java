package focus;

import android.graphics.Rect;
import android.view.View;

/** Between Compose focus directions and Android's View.FOCUS_* directions. */
public final class FocusInterop {
    private FocusInterop() {
    }

    /** The Android direction of a Compose one; null for Enter, Exit and unknown values. */
    public static Integer toAndroidDirection(int direction) {
        switch (direction) {
            case FocusDirection.NEXT:
                return View.FOCUS_FORWARD;
            case FocusDirection.PREVIOUS:
                return View.FOCUS_BACKWARD;
            case FocusDirection.LEFT:
                return View.FOCUS_LEFT;
            case FocusDirection.RIGHT:
                return View.FOCUS_RIGHT;
            case FocusDirection.UP:
                return View.FOCUS_UP;
            case FocusDirection.DOWN:
                return View.FOCUS_DOWN;
            default:
                return null;
        }
    }

    /** Gives the view focus, from the direction and previous rectangle when known. */
    public static boolean requestFocus(View view, Integer direction, Rect previouslyFocused) {
        if (direction == null) {
            return view.requestFocus();
        }
        return view.requestFocus(direction, previouslyFocused);
    }
}
