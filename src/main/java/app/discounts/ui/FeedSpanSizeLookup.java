/*
 * Tells the feed grid how many spans each position covers, using the row data of the item at that
 * position in the fragment's adapter list.
 */
package app.discounts.ui;

import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class FeedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DiscountFeedFragment fragment;

    public FeedSpanSizeLookup(DiscountFeedFragment discountsFragment) {
        this.fragment = discountsFragment;
    }

    @Override
    public final int getSpanSize(int i) {

        DiscountFeedFragment discountsFragment = this.fragment;
        ListAdapter feedAdapter = discountsFragment.mAdapter;
        if (feedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        DiscountsFeedResponse.Row row = ((DiscountsFeedResponse.FeedItem) feedAdapter.getCurrentList().get(i)).row;
        // The grid has 6 spans; a row's column count divides them evenly.
        if (row != null) {
            String strColumns = row.columns;
            Intrinsics.checkNotNullExpressionValue(strColumns, "columns");
            // Example: columns "3" gives 6 / 3 = 2 spans. A value that is not an integer throws
            // NumberFormatException, and "0" throws ArithmeticException.
            return 6 / Integer.parseInt(strColumns);
        }
        // Items without a row take the full width.
        return 6;
    }
}
