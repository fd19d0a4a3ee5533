package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Hands window insets to views. */
public final class InsetsDispatch {
    private InsetsDispatch() {
    }

    /** Lets the view apply the insets itself; returns what it left. */
    public static WindowInsetsState applyToView(View view, WindowInsetsState insets) {
        return new WindowInsetsState(ViewCompat.onApplyWindowInsets(view, insets.impl));
    }

    /** Dispatches the insets to a child (and its children); returns what it left. */
    public static WindowInsetsState dispatchToChild(View child, WindowInsetsState insets) {
        return new WindowInsetsState(ViewCompat.dispatchApplyWindowInsets(child, insets.impl));
    }
}
