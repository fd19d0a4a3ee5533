package measure;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a Box's androidx.compose.ui.layout.MeasurePolicy under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class BoxPolicy implements Boxed {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    public BoxPolicy(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
