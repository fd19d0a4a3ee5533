package view;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Asks a view to have window insets dispatched to it again.
 */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static void requestApplyInsets(View view) {
        if (view != null) {
            ViewCompat.requestApplyInsets(view);
        }
    }
}
