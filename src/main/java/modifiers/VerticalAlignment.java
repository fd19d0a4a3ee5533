package modifiers;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a vertical androidx.compose.ui.Alignment under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class VerticalAlignment implements Boxed {
    public final androidx.compose.ui.Alignment.Vertical value;

    public VerticalAlignment(androidx.compose.ui.Alignment.Vertical value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
