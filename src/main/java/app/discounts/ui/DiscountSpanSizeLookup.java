/*
 * Gives each discounts feed position a share of a six-span grid, based on its row's column count
 * in DiscountsViewHolder's inner adapter list.
 */
package app.discounts.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.GridLayoutManager;

public final class DiscountSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiscountsViewHolder adapter;

    public DiscountSpanSizeLookup(DiscountsViewHolder discountsViewHolder) {
        this.adapter = discountsViewHolder;
    }

    @Override
    public final int getSpanSize(int i) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) this.adapter.innerAdapter.getCurrentList().get(i);
        DiscountsFeedResponse.Row row = feedItem.row;
        if (row != null) {
            String columns = row.columns;
            Intrinsics.checkNotNullExpressionValue(columns, "columns");
            // Example: "3" columns gives span 2, and "4" gives 1 by integer division. A null
            // columns value throws, and parseInt throws NumberFormatException for a non-numeric
            // one.
            return 6 / Integer.parseInt(columns);
        }
        return 6;
    }
}
