package app.anr;

import app.composebridge.OrderValues;
import helpers.Boxed;
import kotlin.jvm.functions.Function1;

/**
 * Project class (not a Compose library class): KeyboardActions(onDone = action) as the item
 * screen's comments field builds it (the mask marks the other actions as not set).
 */
public final class KeyboardActions implements Boxed {
    public final int defaults;
    public final Function1 onDone;

    public KeyboardActions(int defaults, Function1 onDone) {
        this.defaults = defaults;
        this.onDone = onDone;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object real() {
        return OrderValues.keyboardActions(onDone);
    }
}
