/*
 * Click listener that forwards a Field's content to the holder's FeedActionListener through
 * onRouteClick. The type passed in selects a switch branch, but all three branches do the same
 * thing, so every type behaves alike.
 */
package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.dialog.Field;

import kotlin.jvm.internal.Intrinsics;

public final class FieldClickListener implements View.OnClickListener {
    public final Field field;
    public final DiscountsFeedViewHolder holder;
    public final int type;

    /**
     * Any int is accepted; values other than 0 and 1 fall to the default branch.
     */
    public FieldClickListener(int searchType, Field field,
                              DiscountsFeedViewHolder discountsFeedViewHolder) {
        this.type = searchType;
        this.holder = discountsFeedViewHolder;
        this.field = field;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                // Throws a NullPointerException naming the value if the holder or field is null,
                // before the listener is read.
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Field field0 = this.field;
                Intrinsics.checkNotNullParameter(field0, "$field");
                FeedActionListener listener = this.holder.listener;
                // A null listener makes the click do nothing.
                if (listener != null) {
                    listener.onRouteClick(field0.getContent());
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Field field = this.field;
                Intrinsics.checkNotNullParameter(field, "$field");
                FeedActionListener feedActionListener = this.holder.listener;
                if (feedActionListener != null) {
                    feedActionListener.onRouteClick(field.getContent());
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Field field2 = this.field;
                Intrinsics.checkNotNullParameter(field2, "$field");
                FeedActionListener feedActionListener2 = this.holder.listener;
                if (feedActionListener2 != null) {
                    feedActionListener2.onRouteClick(field2.getContent());
                    break;
                }
                break;
        }
    }
}
