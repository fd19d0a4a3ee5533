/*
 * Compose content function that redraws an item price through OrderItemScreens.showItemPrice,
 * passing the captured ItemPrice and the stored changed flags after updateChangedFlags with bit 0
 * set.
 */
package app.ordering.ui;

import app.util.OrderItemScreens;
import com.torlarel.app.ordering.models.ItemPrice;

public final class ItemPriceContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final ItemPrice price;

    public ItemPriceContent(ItemPrice price, int changed, int kind) {
        this.kind = kind;
        this.price = price;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // price is passed with no null check, so showItemPrice receives whatever was
                // captured.
                OrderItemScreens.showItemPrice(this.price, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                OrderItemScreens.showItemPrice(this.price, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    // Every kind shows the same content
    public final int kind;
}
