package app.login2;

import helpers.Boxed;

/** Project class (not a Compose library class): an androidx.compose.ui.Alignment under its shrunk type name. */
public final class Alignment implements Boxed {
    public final androidx.compose.ui.Alignment value;

    public Alignment(androidx.compose.ui.Alignment value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
