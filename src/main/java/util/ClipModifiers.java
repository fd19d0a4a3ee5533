package util;

import androidx.compose.ui.Modifier;

/** Project class (not a Compose library class): Modifier.clip(shape) under its shrunk name. */
public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static Modifier clip(Object modifier, Object shape) {
        return app.util.Clipping.clip(modifier, shape);
    }
}
