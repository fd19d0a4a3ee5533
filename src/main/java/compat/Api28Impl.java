package compat;

import android.view.View;

/** API 28 view calls the survey screens make (only called on API 28 and later). */
public final class Api28Impl {
    private Api28Impl() {
    }

    /** The dialog container itself is not a screen-reader stop; its children are. */
    public static void configureAccessibility(View view) {
        view.setScreenReaderFocusable(false);
    }
}
