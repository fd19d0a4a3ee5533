package u0;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): holds an androidx.compose.material3.IconButtonColors; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class IconButtonColorSet implements Boxed {
    public final androidx.compose.material3.IconButtonColors value;

    public IconButtonColorSet(androidx.compose.material3.IconButtonColors value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
