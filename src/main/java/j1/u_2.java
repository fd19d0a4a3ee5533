package j1;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Project class (shrunk name of Compose's AndroidComposeView, the owner view of a composition):
 * a plain Android view group (no Compose rendering here) keeping what the callers read: the
 * placement scope of its root, the handler of its embedded Android views, and the plain key
 * dispatch b(view, event).
 */
public class u_2 extends ViewGroup {
    private final g1.S_2 placementScope = new g1.S_2();
    private AndroidViewsHandler androidViewsHandler;

    public u_2(Context context) {
        super(context);
    }

    public g1.S_2 getPlacementScope() {
        return placementScope;
    }

    public AndroidViewsHandler getAndroidViewsHandler$ui_release() {
        if (androidViewsHandler == null) {
            androidViewsHandler = new AndroidViewsHandler(getContext());
            addView(androidViewsHandler);
        }
        return androidViewsHandler;
    }

    /** Dispatches a key event the plain View way (the view's own key handling). */
    public static boolean b(u_2 view, KeyEvent event) {
        return view.superDispatchKeyEvent(event);
    }

    private boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
