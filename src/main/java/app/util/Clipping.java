package app.util;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

import helpers.Boxed;

/** Project class (not a Compose library class): Modifier.clip(shape) under its shrunk name. */
public final class Clipping {
    private Clipping() {
    }

    public static Modifier clip(Object modifier, Object shape) {
        return ClipKt.clip((Modifier) Boxed.real(modifier), (Shape) Boxed.real(shape));
    }
}
