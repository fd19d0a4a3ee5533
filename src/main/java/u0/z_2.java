package u0;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): androidx.compose.material3.IconButtonColors under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class z_2 implements Boxed {
    public final androidx.compose.material3.IconButtonColors value;

    public z_2(androidx.compose.material3.IconButtonColors value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
