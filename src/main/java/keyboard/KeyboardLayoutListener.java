package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks2;

/**
 * Watches the content view's visible frame: while the soft keyboard covers more than a quarter of
 * the screen, NavigationBaseActivity's bottom bar is hidden, and shown again once it closes.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationBaseActivity activity;
    public final View contentView;
    public final NavigationCallbacks2 routeListener;

    public KeyboardLayoutListener(NavigationBaseActivity activity, View contentView, NavigationCallbacks2 routeListener) {
        this.activity = activity;
        this.contentView = contentView;
        this.routeListener = routeListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
        View bar = activity.fluidBottomNavigation != null ? activity.fluidBottomNavigation : activity.bottomNavigationView;
        if (bar != null) {
            bar.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
        }
    }
}
