package app.discounts.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

/**
 * Spacing of the discount feed's grid (6 spans). Full-bleed rows get no side spacing; items that
 * share a row get horizontalSpace between columns, and every item verticalSpace / 2 on top.
 */
public final class FeedScrollListener extends RecyclerView.ItemDecoration {
    public final GridLayoutManager layoutManager;
    public final DiscountFeedFragment fragment;
    public final int horizontalSpace;
    public final int verticalSpace;

    public FeedScrollListener(GridLayoutManager layoutManager, DiscountFeedFragment fragment, int horizontalSpace, int verticalSpace) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        applyOffsets(outRect, parent.getChildAdapterPosition(view), this.fragment.mAdapter, this.layoutManager, this.horizontalSpace, this.verticalSpace);
    }

    /** The offsets of the item at position of adapter's list; shared with TabScrollListener. */
    public static void applyOffsets(Rect outRect, int position, DiscountsFeedAdapter adapter, GridLayoutManager layoutManager, int horizontalSpace, int verticalSpace) {
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        List<DiscountsFeedResponse.FeedItem> items = adapter.getCurrentList();
        DiscountsFeedResponse.FeedItem item = position < items.size() ? items.get(position) : null;
        DiscountsFeedResponse.Row row = item != null ? item.row : null;
        if (row != null && Boolean.TRUE.equals(row.fullBleed)) {
            outRect.top = Boolean.TRUE.equals(row.fullBleedTopPadding) ? verticalSpace / 2 : 0;
            outRect.bottom = Boolean.TRUE.equals(row.fullBleedBottomPadding) ? verticalSpace / 2 : 0;
            return;
        }
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int spanSize = lookup.getSpanSize(position);
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        outRect.top = verticalSpace / 2;
        if (spanSize >= spanCount) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
            return;
        }
        // Outer edges get the full space, inner edges half of it on each side.
        outRect.left = spanIndex == 0 ? horizontalSpace : horizontalSpace / 2;
        outRect.right = spanIndex + spanSize >= spanCount ? horizontalSpace : horizontalSpace / 2;
    }
}
