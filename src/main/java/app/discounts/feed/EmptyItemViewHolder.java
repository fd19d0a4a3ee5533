/*
 * Holds a placeholder feed row whose root is an EmptyItem view. bind shows nothing of the item: it
 * only hides the CardView held in the binding's secondaryRoot.
 */
package app.discounts.feed;

import android.view.View;
import androidx.cardview.widget.CardView;

import app.discounts.ui.BaseViewHolder;
import app.ui.binding.DiscountItemBinding2;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class EmptyItemViewHolder extends BaseViewHolder {
    public final DiscountItemBinding2 binding;
    public static final int VIEW_TYPE = 0;

    public EmptyItemViewHolder(DiscountItemBinding2 discountItemBinding) {
        super((EmptyItem) discountItemBinding.itemRoot);
        this.binding = discountItemBinding;
    }

    @Override // app.discounts.ui.BaseViewHolder
    public final void bind(Object obj) {
        // The item is cast but none of its data is read; a non-FeedItem still throws
        // ClassCastException here.
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        ((CardView) this.binding.secondaryRoot).setVisibility(View.GONE);
    }
}
