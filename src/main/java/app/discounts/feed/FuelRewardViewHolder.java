/*
 * Holds a fuel-rewards feed row whose root is a FuelRewardItem view. bind passes the item's
 * fuelRewardsData to that view's setUpView, which builds the row's content.
 */
package app.discounts.feed;

import app.discounts.ui.BaseViewHolder;
import app.ui.binding.DiscountItemBinding2;
import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class FuelRewardViewHolder extends BaseViewHolder {
    public final DiscountItemBinding2 binding;
    public static final int VIEW_TYPE = 0;

    public FuelRewardViewHolder(DiscountItemBinding2 discountItemBinding) {
        super((FuelRewardItem) discountItemBinding.itemRoot);
        this.binding = discountItemBinding;
    }

    @Override // app.discounts.ui.BaseViewHolder
    public final void bind(Object obj) {
        // A non-FeedItem argument throws ClassCastException before the view is touched.
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        ((FuelRewardItem) this.binding.itemRoot).setUpView(feedItem.fuelRewardsData);
    }
}
