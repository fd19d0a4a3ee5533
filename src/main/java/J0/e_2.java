package J0;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a horizontal androidx.compose.ui.Alignment under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class e_2 implements Boxed {
    public final androidx.compose.ui.Alignment.Horizontal value;

    public e_2(androidx.compose.ui.Alignment.Horizontal value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
