/*
 * Runs as a composable body. It receives a Composer and an int, and forwards the stored quantity,
 * the $changed value and the callback to OrderItemScreens.showQuantity, then returns Unit. The
 * recompose flags it passes on come from the $changed1 field, not from the int argument.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Quantity;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.util.OrderItemScreens;

/**
 * Responsible for holding a reference and passing the call on to OrderItemScreens#showQuantity()
 */
public final class QuantityContentLambda implements BinaryFunction {
    public final kotlin.jvm.functions.Function1 onQuantityChange;
    public final int $changed;
    public final Quantity quantity;
    public final int mode;
    /**
     * Flags held for recomposition; invoke ORs in bit 1 and passes them through
     * updateChangedFlags.
     */
    public final int $changed1;

    public QuantityContentLambda(Quantity quantity, int changed, kotlin.jvm.functions.Function1 onQuantityChange, int changed1, int mode) {
        this.mode = mode;
        this.quantity = quantity;
        this.$changed = changed;
        this.onQuantityChange = onQuantityChange;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object invoke, Object t2) {
        int mode = this.mode;
        Composer composer = (Composer) invoke;
        ((Integer) t2).intValue();
        // Both branches make the same call, so mode does not change the result.
        switch (mode) {
            case 0:
                kotlin.jvm.functions.Function1 onQuantityChange = this.onQuantityChange;
                // Throws if the stored callback is null, before showQuantity runs.
                Intrinsics.checkNotNullParameter(onQuantityChange, "$onQuantityChange");
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                OrderItemScreens.showQuantity(this.quantity, this.$changed, onQuantityChange, composer, changed);
                return Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 onQuantityChange2 = this.onQuantityChange;
                Intrinsics.checkNotNullParameter(onQuantityChange2, "$onQuantityChange");
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
                OrderItemScreens.showQuantity(this.quantity, this.$changed, onQuantityChange2, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
