/*
 * Redraws the basket total on recomposition by calling OrderComponents.TotalSection again with the
 * captured total and saved change flags.
 */
package app.ordering.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.OrderComponents;
import com.torlarel.app.ordering.models.Total;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TotalContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Total total;
    public final int changed;

    /**
     * changed keeps the flags from the original call, so the replay passes the same parameter
     * state.
     */
    public TotalContent(Total total, int changed, int variant) {
        this.variant = variant;
        this.total = total;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The integer argument above is unboxed only as a check; null throws NullPointerException.
        switch (variant) {
            case 0:
                {
                    // Bit 1 is set before updateChangedFlags, so the replayed call is treated as
                    // forced.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OrderComponents.TotalSection(total, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OrderComponents.TotalSection(total, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
