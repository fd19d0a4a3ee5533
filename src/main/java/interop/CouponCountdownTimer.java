package interop;

import android.view.View;

/**
 * (Shrunk name kept.) The focus node of an Android view embedded in Compose: the embedded view,
 * the owner (Compose host view, an app.lambda2.HoverTouchView) it is attached to, and the child
 * of the embedded view that last had focus.
 */
public final class CouponCountdownTimer {
    public View embeddedView;
    public Object owner;
    public View focusedChild;

    public CouponCountdownTimer(View embeddedView, Object owner) {
        this.embeddedView = embeddedView;
        this.owner = owner;
    }
}
