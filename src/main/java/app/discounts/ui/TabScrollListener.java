package app.discounts.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a tab page's feed grid, the same as the main feed's: FeedScrollListener over the
 * page's inner adapter, with the feed's horizontal and vertical spacing dimensions.
 */
public final class TabScrollListener extends RecyclerView.ItemDecoration {
    public final GridLayoutManager layoutManager;
    public final DiscountsViewHolder holder;

    public TabScrollListener(GridLayoutManager layoutManager, DiscountsViewHolder holder) {
        this.layoutManager = layoutManager;
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int horizontal = (int) view.getResources().getDimension(2131166178);
        int vertical = (int) view.getResources().getDimension(2131166177);
        FeedScrollListener.applyOffsets(outRect, parent.getChildAdapterPosition(view), this.holder.innerAdapter, this.layoutManager, horizontal, vertical);
    }
}
