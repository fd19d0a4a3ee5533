package layout;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a Row's androidx.compose.ui.layout.MeasurePolicy under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class RowPolicy implements Boxed {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    public RowPolicy(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
