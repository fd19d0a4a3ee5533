package app.fab;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Sizes of an extended floating button read through its public API: the height it was laid out
 * with (0 when it has no layout params yet) and its collapsed size (icon plus the smaller of
 * its start/end paddings on both sides).
 */
public final class FabDimensions {
    private FabDimensions() {
    }

    public static int originalHeight(ExtendedFloatingActionButton button) {
        ViewGroup.LayoutParams params = button.getLayoutParams();
        return params != null ? params.height : 0;
    }

    public static int collapsedSize(ExtendedFloatingActionButton button) {
        int padding = Math.min(button.getPaddingStart(), button.getPaddingEnd());
        return padding * 2 + button.getIconSize();
    }
}
