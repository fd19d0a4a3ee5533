/*
 * Paints a separator row's background in the color named by the item's separator.
 */
package app.discounts.feed;

import android.graphics.Color;

import com.torlarel.app.model.DiscountsFeedResponse;

import app.discounts.ui.BaseViewHolder;
import app.ui.binding.DiscountItemBinding2;

public final class SeparatorViewHolder extends BaseViewHolder {

    public static final int FLAG_NONE;
    public final DiscountItemBinding2 binding;

    static {
        FLAG_NONE = 0;
    }

    public SeparatorViewHolder(DiscountItemBinding2 binding) {
        super(binding.itemRoot);
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) item;
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot read.
        binding.itemRoot.setBackgroundColor(Color.parseColor(feedItem.separator.getColor()));
    }
}
