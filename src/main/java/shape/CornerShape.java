package shape;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a corner-based androidx.compose.ui.graphics.Shape (RoundedCornerShape) under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class CornerShape implements Boxed {
    public final androidx.compose.ui.graphics.Shape value;

    public CornerShape(androidx.compose.ui.graphics.Shape value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
