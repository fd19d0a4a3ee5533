package viewport;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.scroll.ScrollListener;

/**
 * Watches the activity content's visible area: when the soft keyboard opens (the visible height
 * drops by more than 15% of the view's height) or closes, the listener is told once per change
 * (animateScroll(true) when it opened, false when it closed).
 */
public final class ViewportListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View contentView;
    public final ScrollListener listener;
    public boolean keyboardShown;

    public ViewportListener(Activity activity, View contentView, ScrollListener listener) {
        this.activity = activity;
        this.contentView = contentView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int height = contentView.getRootView().getHeight();
        boolean shown = height > 0 && (height - visible.height()) > height * 0.15f;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            listener.animateScroll(shown);
        }
    }
}
