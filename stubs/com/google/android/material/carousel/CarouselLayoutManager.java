package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for material's CarouselLayoutManager (material >= 1.7; the build stays on material 1.4.0
 * because Debian's aapt cannot link newer ones). Lays items out in a row like a linear layout manager;
 * refreshKeylineState() re-runs the layout after the carousel's size changed.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        for (int i = 0; i < state.getItemCount() && left < getWidth(); i++) {
            android.view.View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            layoutDecorated(child, left, getPaddingTop(), left + w, getPaddingTop() + getDecoratedMeasuredHeight(child));
            left += w;
        }
    }

    /** Recomputes the item sizes for the current width: a new layout pass. */
    public void refreshKeylineState() {
        requestLayout();
    }
}
