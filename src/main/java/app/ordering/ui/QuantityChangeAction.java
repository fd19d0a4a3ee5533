/*
 * No-argument action that reports a new quantity to onQuantityChange. The value is computed from
 * the quantity captured at creation, not from a value read at the time of the call.
 */
package app.ordering.ui;

public final class QuantityChangeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onQuantityChange;
    public final int quantity;

    public QuantityChangeAction(kotlin.jvm.functions.Function1 onQuantityChange, int quantity, int kind) {
        this.kind = kind;
        this.onQuantityChange = onQuantityChange;
        this.quantity = quantity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 onQuantityChange = this.onQuantityChange;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onQuantityChange, "$onQuantityChange");
                // The result is not clamped: a captured quantity of 1 sends 0, and 0 sends -1.
                onQuantityChange.invoke(this.quantity - 1);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 onQuantityChange2 = this.onQuantityChange;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onQuantityChange2, "$onQuantityChange");
                // quantity + 1 wraps to Integer.MIN_VALUE when the captured value is
                // Integer.MAX_VALUE.
                onQuantityChange2.invoke(this.quantity + 1);
                return kotlin.Unit.INSTANCE;
        }
    }

    // 0 decreases the quantity, any other kind increases it
    public final int kind;
}
