package layout;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): an androidx.compose.foundation.layout.Arrangement (Vertical or Horizontal) under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class BasicArrangement implements Boxed {
    public final Object value;

    public BasicArrangement(Object value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
