package font;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): androidx.compose.ui.text.font.FontWeight under its shrunk type name; the project
 * forwarders hand the wrapped value to Compose.
 */
public final class FontWeight implements Boxed {
    public final androidx.compose.ui.text.font.FontWeight value;

    public FontWeight(androidx.compose.ui.text.font.FontWeight value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }

    public static final FontWeight bold = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    public static final FontWeight medium = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getMedium());
    public static final FontWeight normal = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getNormal());
    public static final FontWeight semiBold = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
}
