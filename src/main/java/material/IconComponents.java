package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.composebridge.ComposeBridge;
import helpers.Boxed;

/** Project class (not a Compose library class): material3 Icon(painter) under its shrunk name. */
public final class IconComponents {
    private IconComponents() {
    }

    public static void icon(Object painter, String contentDescription, Object modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeBridge.icon((Painter) Boxed.real(painter), contentDescription, (Modifier) Boxed.real(modifier), tint, composer, changed, defaults);
    }
}
