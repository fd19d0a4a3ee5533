package app.ordering.ui;

import app.functions.NullaryFunction;

/**
 * This is used to check if the quantity value is in a valid range.
 * Responsible for passing the status on to the UI component to control enable state of -/+ buttons.
 */
public final class QuantityRangeCheck implements NullaryFunction {
    public final int $quantity;
    public final int mode;

    public QuantityRangeCheck(int quantity, int mode) {
        this.mode = mode;
        this.$quantity = quantity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Mode 0 enables the minus button only above 1; any other mode enables plus only
                // below 99, keeping quantity in 1..99.
                return Boolean.valueOf(this.$quantity > 1);
            default:
                return Boolean.valueOf(this.$quantity < 99);
        }
    }
}
