/*
 * Builds a no-argument callback that sends a Field's action to the holder's FeedActionListener.
 * The constructor picks the mode: (field, holder) gives type 0 and (holder, field) gives type 1.
 * Each mode returns Unit and does nothing when the listener is null.
 */
package app.discounts.feed;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.dialog.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FieldAction implements Function0 {
    public final Field field;
    public final DiscountsFeedViewHolder holder;
    public final int type;

    public FieldAction(Field field, DiscountsFeedViewHolder discountsFeedViewHolder) {
        // Type 0 is set only by this argument order.
        this.type = 0;
        this.field = field;
        this.holder = discountsFeedViewHolder;
    }

    @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                Field field0 = this.field;
                DiscountsFeedViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Only an action equal to "submit" goes to onActionRoute with the action route.
                // Any other action, including null, sends the field content to onRouteClick.
                if (Intrinsics.areEqual(field0.getAction(), "submit")) {
                    FeedActionListener listener = holder.listener;
                    if (listener != null) {
                        listener.onActionRoute(field0.getActionRoute());
                    }
                } else {
                    FeedActionListener listener2 = holder.listener;
                    if (listener2 != null) {
                        listener2.onRouteClick(field0.getContent());
                    }
                }
                return Unit.INSTANCE;
            // Type 1 skips the action check and always sends the content to onRouteClick.
            default:
                DiscountsFeedViewHolder holder2 = this.holder;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                Field field = this.field;
                Intrinsics.checkNotNullParameter(field, "$field");
                FeedActionListener feedActionListener = holder2.listener;
                if (feedActionListener != null) {
                    feedActionListener.onRouteClick(field.getContent());
                }
                return Unit.INSTANCE;
        }
    }

    public FieldAction(DiscountsFeedViewHolder discountsFeedViewHolder,
                       Field field) {
        // The swapped argument order is what selects type 1.
        this.type = 1;
        this.holder = discountsFeedViewHolder;
        this.field = field;
    }
}
