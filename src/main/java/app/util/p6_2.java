package app.util;

import androidx.compose.ui.Modifier;

/** Project class (not a Compose library class): Modifier.clip(shape) under its shrunk name. */
public final class p6_2 {
    private p6_2() {
    }

    public static Modifier a(Object modifier, Object shape) {
        return Clipping.clip(modifier, shape);
    }
}
