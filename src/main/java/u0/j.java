package u0;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): androidx.compose.material3.ButtonColors under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class j implements Boxed {
    public final androidx.compose.material3.ButtonColors value;

    public j(androidx.compose.material3.ButtonColors value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
