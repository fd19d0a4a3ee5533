package layout;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): the fill-max-size Modifier (Compose's FillElement is not public) under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class FillElement implements Boxed {
    public final androidx.compose.ui.Modifier value;

    public FillElement(androidx.compose.ui.Modifier value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
