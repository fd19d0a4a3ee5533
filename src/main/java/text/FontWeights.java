package text;

import androidx.compose.ui.text.font.FontWeight;

import helpers.Boxed;

/** Project class (not a Compose library class): the option screens' font weights (Bold, Normal) under shrunk names. */
public final class FontWeights implements Boxed {
    public static final FontWeights emphasized = new FontWeights(FontWeight.Companion.getBold());
    public static final FontWeights regular = new FontWeights(FontWeight.Companion.getNormal());

    public final FontWeight value;

    public FontWeights(FontWeight value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return value;
    }
}
