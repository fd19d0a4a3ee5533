package geometry;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): RectangleShape (androidx.compose.ui.graphics.Shape) under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class RectShape implements Boxed {
    public final androidx.compose.ui.graphics.Shape value;

    public RectShape(androidx.compose.ui.graphics.Shape value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
