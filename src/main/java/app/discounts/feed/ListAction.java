package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.dialog.Field;

/**
 * Tap on a form item row of DiscountsFeedViewHolder: the row's content goes to the feed
 * listener's onRouteClick. Kind 0 is a text option, 1 a text item and 2 an input item; all three
 * route the same way.
 */
public final class ListAction implements View.OnClickListener {
    public final int kind;
    public final Field field;
    public final DiscountsFeedViewHolder holder;

    public ListAction(int kind, Field field, DiscountsFeedViewHolder holder) {
        this.kind = kind;
        this.field = field;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FeedActionListener listener = this.holder.listener;
        if (listener != null && this.field.getContent() != null) {
            listener.onRouteClick(this.field.getContent());
        }
    }
}
