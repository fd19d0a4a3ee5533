/*
 * Spaces out feed cells so that grid rows get even gutters, by writing padding directly on each
 * view rather than into the offsets rect. For a view of a spaced type, it derives the row's column
 * count from the span lookup and places the cell by its span index. It reads the item from the
 * fragment's adapter list, so positions in that list must match the RecyclerView's adapter.
 */
package app.discounts.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemDecoration extends RecyclerView.ItemDecoration {

    public final GridLayoutManager layoutManager;
    public final DiscountFeedFragment fragment;
    /**
     * Base gutter in pixels; outer edges get all of it, while neighbours and the top get half.
     */
    public final int spacing;
    /**
     * Used on both sides of inner cells, meaning those neither first nor last in a row of three or
     * more.
     */
    public final int halfSpacing;

    public FeedItemDecoration(GridLayoutManager gridLayoutManager, DiscountFeedFragment discountsFragment, int i, int i2) {
        this.layoutManager = gridLayoutManager;
        this.fragment = discountsFragment;
        this.spacing = i;
        this.halfSpacing = i2;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, parent, state);

        int iB = parent.getChildViewHolder(view).getAdapterPosition();

        // -1 means the view has no current adapter position; no padding is changed then.
        if (parent.getAdapter() == null || iB == -1) {
            return;
        }

        // Only these view types get grid spacing.
        RecyclerView.Adapter feedAdapterBase = parent.getAdapter();
        if (feedAdapterBase == null || feedAdapterBase.getItemViewType(iB) != 8) {
            RecyclerView.Adapter feedAdapterBase2 = parent.getAdapter();
            if (feedAdapterBase2 == null || feedAdapterBase2.getItemViewType(iB) != 7) {
                RecyclerView.Adapter feedAdapterBase3 = parent.getAdapter();
                if (feedAdapterBase3 == null || feedAdapterBase3.getItemViewType(iB) != 100) {
                    RecyclerView.Adapter feedAdapterBase4 = parent.getAdapter();
                    if (feedAdapterBase4 == null || feedAdapterBase4.getItemViewType(iB) != 101) {
                        RecyclerView.Adapter feedAdapterBase5 = parent.getAdapter();
                        if (feedAdapterBase5 == null || feedAdapterBase5.getItemViewType(iB) != 23) {
                            RecyclerView.Adapter feedAdapterBase6 = parent.getAdapter();
                            if (feedAdapterBase6 == null || feedAdapterBase6.getItemViewType(iB) != 35) {
                                return;
                            }
                        }
                    }
                }
            }
        }

        GridLayoutManager gridLayoutManager = this.layoutManager;

        // Columns in the row: a span size of 3 gives 6 / 3 = 2 columns, and a full-width item
        // gives 1.
        int i = 6 / gridLayoutManager.getSpanSizeLookup().getSpanSize(iB);
        int i2 = gridLayoutManager.getSpanSizeLookup().getSpanIndex(iB, gridLayoutManager.getSpanCount());
        DiscountFeedFragment discountsFragment = this.fragment;

        ListAdapter mAdapter = discountsFragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) mAdapter.getCurrentList().get(iB);
        DiscountsFeedResponse.Row row;
        boolean zB;
        if (feedItem != null && (row = feedItem.row) != null) {
            zB = Intrinsics.areEqual(row.fullBleed, Boolean.TRUE);
        } else {
            zB = false;
        }
        int i3 = this.spacing;
        // Full-bleed rows lose their side padding; top and bottom each get half the spacing only
        // when their flag is true, otherwise zero.
        if (zB) {
            DiscountsFeedResponse.Row topRow = feedItem.row;
            int i4 = (topRow != null ? Intrinsics.areEqual(topRow.fullBleedTopPadding, Boolean.TRUE) : false) ? i3 / 2 : 0;
            DiscountsFeedResponse.Row bottomRow = feedItem.row;
            int i5 = (bottomRow != null ? Intrinsics.areEqual(bottomRow.fullBleedBottomPadding, Boolean.TRUE) : false) ? i3 / 2 : 0;
            view.setPadding(0, i4, 0, i5);
            return;
        }

        // Example with spacing 16 and three columns: span indices 0, 2 and 4 give i7 of 0, 2 and
        // 1. The first cell pads 16 left and 8 right, the middle one uses halfSpacing on both
        // sides, and the last pads 8 left and 16 right. Top is 8 for all cells and bottom is kept.
        if (i > 1) {
            int i6 = i3 / 2;
            int i7 = i2 % i;
            int i8;
            if (i7 == 1) {
                i8 = i3;
                i3 = i6;
            } else if (i2 != 0 && i7 != 1) {
                i3 = this.halfSpacing;
                i8 = i3;
            } else {
                i8 = i6;
            }
            view.setPadding(i3, i6, i8, view.getPaddingBottom());
            return;
        }
        // Single-column items pad the full spacing on both sides and half on top.
        int i9 = i3 / 2;
        view.setPadding(i3, i9, i3, view.getPaddingBottom());

    }
}
