package app.login2;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a two-dimensional androidx.compose.ui.Alignment under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class BoxAlignment implements Boxed {
    public final androidx.compose.ui.Alignment value;

    public BoxAlignment(androidx.compose.ui.Alignment value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
