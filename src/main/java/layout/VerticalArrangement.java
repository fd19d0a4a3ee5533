package layout;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): a vertical androidx.compose.foundation.layout.Arrangement under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class VerticalArrangement implements Boxed {
    public final androidx.compose.foundation.layout.Arrangement.Vertical value;

    public VerticalArrangement(androidx.compose.foundation.layout.Arrangement.Vertical value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
