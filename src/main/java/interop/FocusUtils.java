package interop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import focus.FocusOwner;
import geometry.Bounds;

/** Helpers of focus moves between Compose and an embedded Android view. */
public final class FocusUtils {
    private FocusUtils() {
    }

    public static View getEmbeddedView(CouponCountdownTimer node) {
        View view = node.embeddedView;
        if (view == null) {
            throw new IllegalStateException("Could not fetch the embedded view");
        }
        return view;
    }

    /**
     * The focused rectangle of the host, in the embedded view's coordinates; null when nothing is
     * focused.
     */
    public static Rect getCurrentFocusRect(FocusOwner focusOwner, View hostView, View view) {
        Bounds bounds = focusOwner.getFocusRect();
        if (bounds == null) {
            return null;
        }
        int[] hostLocation = new int[2];
        hostView.getLocationOnScreen(hostLocation);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int dx = hostLocation[0] - viewLocation[0];
        int dy = hostLocation[1] - viewLocation[1];
        return new Rect((int) bounds.left + dx, (int) bounds.top + dy, (int) bounds.right + dx, (int) bounds.bottom + dy);
    }

    /** Whether child is view itself or lies inside it. */
    public static boolean isDescendant(View view, View child) {
        if (child == view) {
            return true;
        }
        ViewParent parent = child.getParent();
        while (parent != null) {
            if (parent == view) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
