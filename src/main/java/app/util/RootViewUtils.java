package app.util;

import android.view.View;

/**
 * Makes a screen's root view lay itself out and draw again (after its texts or visibility changed
 * while it was stopped).
 */
public final class RootViewUtils {

    private RootViewUtils() {
    }

    public static void refresh(View rootView) {
        if (rootView != null) {
            rootView.requestLayout();
            rootView.invalidate();
        }
    }
}
