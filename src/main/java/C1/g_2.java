package C1;

import app.composebridge.OrderValues;
import helpers.Boxed;

/** Project class (not a Compose library class): a Compose TextAlign by its value (3 = Center). */
public final class g_2 implements Boxed {
    public final int value;

    public g_2(int value) {
        this.value = value;
    }

    @Override
    public Object real() {
        return OrderValues.textAlign(value);
    }
}
