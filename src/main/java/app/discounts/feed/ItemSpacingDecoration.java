/*
 * Spaces the selected children of the section grid by setting each view's own padding; outRect is
 * left untouched. It reads the span size and span index from the shared GridLayoutManager, and the
 * row settings from the CarouselSectionViewHolder's adapter list. Full-bleed rows get only
 * optional top and bottom half spacing. Multi-column rows get side padding that depends on the
 * column, and single-column rows get half spacing on top. Two dimension resources supply the base
 * spacing and the inner gap.
 */
package app.discounts.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.DiscountsFeedResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final GridLayoutManager layoutManager;
    public final CarouselSectionViewHolder holder;

    public ItemSpacingDecoration(GridLayoutManager gridLayoutManager, CarouselSectionViewHolder carouselSectionViewHolder) {
        this.layoutManager = gridLayoutManager;
        this.holder = carouselSectionViewHolder;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call leaves outRect at zero, so all spacing comes from the padding set below.
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, which a view being removed can report; such views, and
        // the case of no adapter, keep their padding as it is.
        if (parent.getAdapter() != null && position != -1) {
            // Only items of view types 8, 7, 100, 101 and 23 get spacing.
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null || adapter.getItemViewType(position) != 8) {
                RecyclerView.Adapter adapter2 = parent.getAdapter();
                if (adapter2 == null || adapter2.getItemViewType(position) != 7) {
                    RecyclerView.Adapter adapter3 = parent.getAdapter();
                    if (adapter3 == null || adapter3.getItemViewType(position) != 100) {
                        RecyclerView.Adapter adapter4 = parent.getAdapter();
                        if (adapter4 == null || adapter4.getItemViewType(position) != 101) {
                            RecyclerView.Adapter adapter5 = parent.getAdapter();
                            if (adapter5 == null || adapter5.getItemViewType(position) != 23) {
                                return;
                            }
                        }
                    }
                }
            }
            GridLayoutManager gridLayoutManager = this.layoutManager;
            // Example: span size 2 gives 3 columns and span size 6 gives 1.
            int columns = 6 / gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
            int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount());
            CarouselSectionViewHolder sectionHolder = this.holder;
            DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) sectionHolder.adapter.getCurrentList().get(position);
            View itemView = sectionHolder.itemView;
            // Both dimensions are cut to int; spacing is halved below, and gap is used as given.
            int spacing = (int) itemView.getResources().getDimension(2131166178);
            int gap = (int) itemView.getResources().getDimension(2131166177);
            DiscountsFeedResponse.Row row;
            boolean fullBleed;
            if (feedItem != null && (row = feedItem.row) != null) {
                fullBleed = Intrinsics.areEqual(row.fullBleed, Boolean.TRUE);
            } else {
                fullBleed = false;
            }
            if (fullBleed) {
                DiscountsFeedResponse.Row row1 = feedItem.row;
                // Each flag adds half the spacing only when it is exactly TRUE; null counts as
                // off.
                int top = (row1 != null ? Intrinsics.areEqual(row1.fullBleedTopPadding, Boolean.TRUE) : false) ? spacing / 2 : 0;
                DiscountsFeedResponse.Row row2 = feedItem.row;
                view.setPadding(0, top, 0,
                        (row2 != null ? Intrinsics.areEqual(row2.fullBleedBottomPadding, Boolean.TRUE) : false) ? spacing / 2 : 0);
                return;
            }
            if (columns > 1) {
                int right = spacing / 2;
                // Example with two columns (span size 3): index 0 gives column 0, so left 0 and
                // right half spacing; index 3 gives column 1, so both sides get half spacing. With
                // three columns, index 2 gives column 2 and both sides get the gap.
                int column = spanIndex % columns;
                if (column == 1) {
                    gap = right;
                } else if (spanIndex != 0 && column != 1) {
                    right = gap;
                } else {
                    gap = 0;
                }
                view.setPadding(gap, 0, right, 0);
            } else {
                // Single-column items get half spacing on top, keep their current bottom padding,
                // and have left and right padding set to zero.
                view.setPadding(0, spacing / 2, 0, view.getPaddingBottom());
            }
        }
    }
}
