/*
 * Tells the section grid how many of its six spans each child takes. It reads the row settings of
 * the item at that position in the CarouselSectionViewHolder's adapter list.
 */
package app.discounts.feed;

import com.torlarel.app.model.DiscountsFeedResponse;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager;

public final class ColumnSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final CarouselSectionViewHolder holder;

    public ColumnSpanLookup(CarouselSectionViewHolder carouselSectionViewHolder) {
        this.holder = carouselSectionViewHolder;
    }

    // The grid has six spans; a row with N columns gives each item 6 / N of them.
    @Override
    public final int getSpanSize(int position) {
        int spanSize;
        DiscountsFeedResponse.Row row = ((DiscountsFeedResponse.FeedItem) this.holder.adapter.getCurrentList().get(position)).row;
        if (row != null) {
            String columns = row.columns;
            Intrinsics.checkNotNullExpressionValue(columns, "columns");
            // Example: columns "3" gives 2 spans and "2" gives 3. A non-numeric value makes
            // parseInt throw, and "0" throws on division by zero.
            spanSize = 6 / Integer.parseInt(columns);
        } else {
            // Items without row settings take the full width.
            spanSize = 6;
        }
        return spanSize;
    }
}
