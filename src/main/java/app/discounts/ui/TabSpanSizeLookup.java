package app.discounts.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

/**
 * Span sizes of a tab page's feed grid (6 spans): a row with N columns gives each item 6 / N
 * spans; items without a row take the full width.
 */
public final class TabSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiscountsViewHolder holder;

    public TabSpanSizeLookup(DiscountsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public int getSpanSize(int position) {
        List<DiscountsFeedResponse.FeedItem> items = this.holder.innerAdapter.getCurrentList();
        if (position < 0 || position >= items.size()) {
            return 6;
        }
        DiscountsFeedResponse.Row row = items.get(position).row;
        if (row == null || row.columns == null) {
            return 6;
        }
        return 6 / Integer.parseInt(row.columns);
    }
}
