package w1;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): androidx.compose.ui.text.font.FontWeight under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class j implements Boxed {
    /** FontWeight.Normal. */
    public static final j b = new j(androidx.compose.ui.text.font.FontWeight.Companion.getNormal());
    /** FontWeight.Bold. */
    public static final j c = new j(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    /** FontWeight.Medium. */
    public static final j e = new j(androidx.compose.ui.text.font.FontWeight.Companion.getMedium());

    public final androidx.compose.ui.text.font.FontWeight value;

    public j(androidx.compose.ui.text.font.FontWeight value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
