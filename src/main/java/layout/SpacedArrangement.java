package layout;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): Arrangement.spacedBy(space) under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class SpacedArrangement implements Boxed {
    public final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical value;

    public SpacedArrangement(androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
