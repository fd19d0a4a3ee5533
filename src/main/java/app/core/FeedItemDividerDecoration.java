/*
 * Draws coloured horizontal lines under the rows of a feed item's components. The adapter position
 * of each child indexes item.element.getComponents(). A component with a divider colour string
 * gets dividerHeight of bottom space in getItemOffsets, and onDrawOver fills that space with a
 * rectangle of that colour. dividerPaint is shared by both methods and recoloured for each row.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedItemDividerDecoration extends ItemDecoration {
    public final DiscountsFeedResponse.FeedItem item;
    /**
     * One density-independent pixel converted to whole pixels: 2 at density 2.0, and 1 at density
     * 1.5 since the cast drops the fraction.
     */
    public final int dividerHeight;
    public final Paint dividerPaint;

    public FeedItemDividerDecoration(Context context, DiscountsFeedResponse.FeedItem item) {
        this.item = item;
        this.dividerPaint = new Paint();
        this.dividerPaint.setStyle(Paint.Style.FILL);
        // One dip in pixels
        this.dividerHeight = (int) TypedValue.applyDimension(1, 1.0F, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // -1 (NO_POSITION) when the view has no adapter position.
        int position = parent.getChildAdapterPosition(view);

        DiscountsFeedResponse.FeedItem item = this.item;
        List<DiscountsFeedResponse.FeedItem> components = item.element.getComponents();
        // A position of -1 or past the end of the list leaves outRect as RecyclerView passed it; a
        // null list counts as size 0, so every position does.
        if (position < (components != null ? components.size() : 0) && position != -1) {
            List<DiscountsFeedResponse.FeedItem> currentComponents = item.element.getComponents();
            DiscountsFeedResponse.FeedItem component = currentComponents != null ? currentComponents.get(position) : null;
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot read,
            // here and in onDrawOver.
            if ((component != null ? component.divider : null) != null) {
                // The shared paint color is set again for each row when drawing.
                this.dividerPaint.setColor(Color.parseColor(component.divider));
                // Only bottom space is reserved, so the next row moves down by dividerHeight to
                // make room for the line.
                outRect.set(0, 0, 0, this.dividerHeight);
            } else {
                outRect.setEmpty();
            }
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Draws over the children, filling the bottom space that getItemOffsets reserved for the
        // same positions.
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View view = parent.getChildAt(index);
            // -1 (NO_POSITION) when the view has no adapter position.
            int position = parent.getChildAdapterPosition(view);

            DiscountsFeedResponse.FeedItem item = this.item;
            List<DiscountsFeedResponse.FeedItem> components = item.element.getComponents();
            // Skips children outside the component range; later children are still drawn.
            if (position >= (components != null ? components.size() : 0) || position == -1) {
                continue;
            }
            List<DiscountsFeedResponse.FeedItem> currentComponents = item.element.getComponents();
            DiscountsFeedResponse.FeedItem component = currentComponents != null ? currentComponents.get(position) : null;
            String divider = component != null ? component.divider : null;
            if (divider != null) {
                this.dividerPaint.setColor(Color.parseColor(divider));
                // The rectangle spans the child's width from its bottom edge down by
                // dividerHeight; for example, bottom 400 and height 2 fill rows 400 to 402.
                c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + this.dividerHeight, this.dividerPaint);
            }
        }
    }
}
