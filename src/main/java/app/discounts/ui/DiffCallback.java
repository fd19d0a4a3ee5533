/*
 * Tells DiffUtil how to compare feed items when a new list arrives.
 */
package app.discounts.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.DiffUtil;

public final class DiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((DiscountsFeedResponse.FeedItem) obj).equals((DiscountsFeedResponse.FeedItem) obj2);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        DiscountsFeedResponse.FeedItem feedItem2 = (DiscountsFeedResponse.FeedItem) obj2;
        String str = feedItem.id;
        // Contents match only when both ids are present and equal; a null id on either side
        // reports the item as changed, so it is rebound.
        return str != null && feedItem2.id != null && str.equals(feedItem2.id);
    }
}
