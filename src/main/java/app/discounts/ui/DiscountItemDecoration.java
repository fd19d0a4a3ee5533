/*
 * Pads selected rows of the discounts grid according to their column and full-bleed settings. For
 * each child it looks up the view type through the RecyclerView's adapter. It then reads span size
 * and span index from the shared GridLayoutManager, and the FeedItem at the same position in
 * DiscountsViewHolder's inner adapter list, so that list must line up with the adapter's
 * positions. It sets the child's own padding and leaves outRect as the superclass set it.
 */
package app.discounts.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.DiscountsFeedResponse;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class DiscountItemDecoration extends RecyclerView.ItemDecoration {
    public final DiscountsViewHolder adapter;
    public final GridLayoutManager layoutManager;

    public DiscountItemDecoration(GridLayoutManager gridLayoutManager, DiscountsViewHolder discountsViewHolder) {
        this.layoutManager = gridLayoutManager;
        this.adapter = discountsViewHolder;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(recyclerState, "state");
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        // A holder that is not bound to a position yields -1, which skips all of the padding
        // below.
        int iB = recyclerView.getChildViewHolder(view).getAdapterPosition();
        if (recyclerView.getAdapter() != null && iB != -1) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Only view types 8, 7, 100, 101 and 23 fall through to the padding code. Any other
            // type returns here with the view's padding untouched.
            if (adapter == null || adapter.getItemViewType(iB) != 8) {
                RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                if (adapter2 == null || adapter2.getItemViewType(iB) != 7) {
                    RecyclerView.Adapter adapter3 = recyclerView.getAdapter();
                    if (adapter3 == null || adapter3.getItemViewType(iB) != 100) {
                        RecyclerView.Adapter adapter4 = recyclerView.getAdapter();
                        if (adapter4 == null || adapter4.getItemViewType(iB) != 101) {
                            RecyclerView.Adapter adapter5 = recyclerView.getAdapter();
                            if (adapter5 == null || adapter5.getItemViewType(iB) != 23) {
                                return;
                            }
                        }
                    }
                }
            }
            GridLayoutManager gridLayoutManager = this.layoutManager;
            // Columns per row, with six spans assumed in all: a span size of 2 gives 3 columns, 3
            // gives 2, and 6 gives 1.
            int iC = 6 / gridLayoutManager.getSpanSizeLookup().getSpanSize(iB);
            int iB2 = gridLayoutManager.getSpanSizeLookup().getSpanIndex(iB, gridLayoutManager.getSpanCount());
            DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) this.adapter.innerAdapter.getCurrentList().get(iB);
            View view2 = this.adapter.itemView;
            int dimension = (int) view2.getResources().getDimension(2131166178);
            int dimension2 = (int) view2.getResources().getDimension(2131166177);
            DiscountsFeedResponse.Row row = null;
            if (feedItem != null) {
                row = feedItem.row;
            }
            // A missing item or row, or a fullBleed that is null or false, counts as not full
            // bleed.
            boolean zAreEqual = row != null ? Intrinsics.areEqual(row.fullBleed, Boolean.TRUE) : false;
            if (zAreEqual) {
                DiscountsFeedResponse.Row row2 = feedItem.row;
                // Full-bleed rows get no side padding. They get half of the first dimension at top
                // and at bottom, each only when its flag is true.
                int top = (row2 != null ? Intrinsics.areEqual(row2.fullBleedTopPadding, Boolean.TRUE) : false) ? dimension / 2 : 0;
                DiscountsFeedResponse.Row row3 = feedItem.row;
                view.setPadding(0, top, 0, (row3 != null ? Intrinsics.areEqual(row3.fullBleedBottomPadding, Boolean.TRUE) : false) ? dimension / 2 : 0);
                return;
            }
            if (iC > 1) {
                int right = dimension / 2;
                // Example with 3 columns: span indexes 0, 2 and 4 give columns 0, 2 and 1. Index 4
                // gets half the first dimension on both sides, index 2 gets the second dimension
                // on both sides, and index 0 gets nothing on the left and half on the right.
                int column = iB2 % iC;
                int left = dimension2;
                if (column == 1) {
                    left = right;
                } else if (iB2 != 0 && column != 1) {
                    right = dimension2;
                } else {
                    left = 0;
                }
                view.setPadding(left, 0, right, 0);
                return;
            }
            // Single-column rows keep their bottom padding and get half the first dimension on
            // top.
            view.setPadding(0, dimension / 2, 0, view.getPaddingBottom());
        }
    }
}
