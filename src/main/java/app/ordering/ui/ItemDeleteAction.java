/*
 * Click handler for a selected basket item: invoke sends either the item itself or the item's
 * delete action to the callback, depending on variant.
 */
package app.ordering.ui;

import app.carwash.ActionCallback;
import com.torlarel.app.ordering.models.SelectionsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDeleteAction implements Function0 {
    // 0 passes the item itself, any other value passes its delete action.
    public final int variant;
    public final ActionCallback target;
    public final SelectionsItem item;

    public ItemDeleteAction(ActionCallback target, SelectionsItem item, int variant) {
        this.variant = variant;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ActionCallback target = this.target;
                    SelectionsItem item = this.item;
                    // Throws NullPointerException when no item was captured, before the callback
                    // runs.
                    Intrinsics.checkNotNullParameter(item, "$item");
                    target.invoke(item);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This path has no up-front null check; a null item fails at getDelete with
                    // NullPointerException instead.
                    this.target.invoke(this.item.getDelete());
                    return Unit.INSTANCE;
                }
        }
    }
}
