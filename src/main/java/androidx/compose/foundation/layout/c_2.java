package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import app.composebridge.ComposeValues;
import helpers.Boxed;

/**
 * Project class (not part of the Compose library): the shrunk name of Compose's SizeKt
 * modifiers as the order screens call them. Dp arguments are floats.
 */
public final class c_2 {
    /** Modifier.fillMaxSize(). */
    public static final layout.FillElement b = new layout.FillElement(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));

    private c_2() {
    }

    /** modifier.fillMaxWidth(fraction). */
    public static Modifier b(Object modifier, float fraction) {
        return SizeKt.fillMaxWidth((Modifier) Boxed.real(modifier), fraction);
    }

    /** modifier.height(dp). */
    public static Modifier c(Object modifier, float heightDp) {
        return ComposeValues.height((Modifier) Boxed.real(modifier), heightDp);
    }

    /** modifier.size(dp). */
    public static Modifier f(Object modifier, float sizeDp) {
        return ComposeValues.size((Modifier) Boxed.real(modifier), sizeDp);
    }

    /** modifier.size(width dp, height dp). */
    public static Modifier g(Object modifier, float widthDp, float heightDp) {
        return app.composebridge.SelectionValues.size((Modifier) Boxed.real(modifier), widthDp, heightDp);
    }
}
