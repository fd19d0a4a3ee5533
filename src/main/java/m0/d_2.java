package m0;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a RoundedCornerShape (androidx.compose.ui.graphics.Shape) under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class d_2 implements Boxed {
    public final androidx.compose.ui.graphics.Shape value;

    public d_2(androidx.compose.ui.graphics.Shape value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
