package app.anr;

import app.composebridge.OrderValues;
import helpers.Boxed;

/**
 * Project class (not a Compose library class): KeyboardOptions(keyboardType, imeAction) as the
 * item screen's comments field builds it (values: keyboard type 1 Text, IME action 7 Done; the
 * mask marks the options left at their defaults).
 */
public final class KeyboardOptions implements Boxed {
    public final int keyboardType;
    public final int imeAction;
    public final int defaults;

    public KeyboardOptions(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.defaults = defaults;
    }

    @Override
    public Object real() {
        return OrderValues.keyboardOptions(keyboardType, imeAction);
    }
}
