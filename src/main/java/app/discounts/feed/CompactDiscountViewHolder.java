/*
 * Binds a feed item to a compact discount row. The holder keeps the binding and the action
 * listener, and bind hands the item, the listener and a true flag to the DiscountCompactItem view
 * held in the binding's secondaryRoot.
 */
package app.discounts.feed;

import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.DiscountItemBinding2;
import com.torlarel.app.listItem.DiscountCompactItem;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class CompactDiscountViewHolder extends BaseViewHolder {
    public final DiscountItemBinding2 binding;
    public final FeedActionListener listener;
    public static final int VIEW_TYPE = 0;

    public CompactDiscountViewHolder(DiscountItemBinding2 discountItemBinding, FeedActionListener feedActionListener) {
        super((DiscountCompactItem) discountItemBinding.itemRoot);
        this.binding = discountItemBinding;
        this.listener = feedActionListener;
    }

    @Override
    public final void bind(Object obj) {
        // The cast throws ClassCastException if the adapter passes anything but a FeedItem.
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        ((DiscountCompactItem) this.binding.secondaryRoot).bind(feedItem, this.listener, true);
    }
}
