package text;

import app.composebridge.OrderValues;
import helpers.Boxed;

/** Project class (not a Compose library class): a Compose TextAlign by its value (3 = Center). */
public final class TextAlignment implements Boxed {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return OrderValues.textAlign(value);
    }
}
