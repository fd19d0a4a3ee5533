package layout;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): androidx.compose.foundation.layout.PaddingValues under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class PaddingSpec implements Boxed {
    public final androidx.compose.foundation.layout.PaddingValues value;

    public PaddingSpec(androidx.compose.foundation.layout.PaddingValues value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
