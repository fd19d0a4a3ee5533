package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import app.composebridge.ComposeValues;
import app.composebridge.OrderValues;
import helpers.Boxed;

/**
 * Project class (not part of the Compose library): the shrunk name of Compose's PaddingKt
 * functions as the order screens call them. Dp arguments are floats; where a defaults mask is
 * passed, a set bit means that side keeps its default (0 dp).
 */
public final class a_2 {
    private a_2() {
    }

    /** PaddingValues(all). */
    public static PaddingValues a(float allDp) {
        return OrderValues.paddingValues(allDp);
    }

    /** modifier.aspectRatio(ratio). */
    public static Modifier b(Object modifier, float ratio) {
        return AspectRatioKt.aspectRatio((Modifier) Boxed.real(modifier), ratio, false);
    }

    /** modifier.padding(all). */
    public static Modifier d(Object modifier, float allDp) {
        return ComposeValues.padding((Modifier) Boxed.real(modifier), allDp);
    }

    /** modifier.padding(horizontal, vertical). */
    public static Modifier e(Object modifier, float horizontalDp, float verticalDp) {
        return ComposeValues.padding((Modifier) Boxed.real(modifier), horizontalDp, verticalDp, horizontalDp, verticalDp);
    }

    /** modifier.padding(horizontal, vertical) with defaults: bit 1 horizontal, bit 2 vertical. */
    public static Modifier f(Object modifier, float horizontalDp, float verticalDp, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0F : horizontalDp;
        float v = (defaults & 2) != 0 ? 0.0F : verticalDp;
        return e(modifier, h, v);
    }

    /**
     * modifier.padding(start, top, end, bottom) with defaults (bit 1 start, 2 top, 4 end, 8
     * bottom); start is always defaulted by the callers, so only top, end and bottom are passed.
     */
    public static Modifier g(Object modifier, float topDp, float endDp, float bottomDp, int defaults) {
        float top = (defaults & 2) != 0 ? 0.0F : topDp;
        float end = (defaults & 4) != 0 ? 0.0F : endDp;
        float bottom = (defaults & 8) != 0 ? 0.0F : bottomDp;
        return ComposeValues.padding((Modifier) Boxed.real(modifier), 0.0F, top, end, bottom);
    }
}
