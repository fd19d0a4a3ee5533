package h0;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a Column's androidx.compose.ui.layout.MeasurePolicy under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class s_2 implements Boxed {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    public s_2(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
