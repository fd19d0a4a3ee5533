/*
 * Replaces the default smooth scroll with one whose speed is fixed per inch, so a jump of many
 * items takes longer instead of finishing in the same short time.
 */
package com.torlarel.app.customView;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smoothScrollToPosition glides slowly (MILLISECONDS_PER_INCH per inch
 * of travel), for the auto-scrolling feed carousels.
 */
public final class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * 1000 ms per inch: on a 420 dpi screen that is 1000 / 420 ≈ 2.4 ms per pixel, so 1000 px of
     * travel takes about 2.4 s.
     */
    public static final float MILLISECONDS_PER_INCH = 1000f;

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for every call; startSmoothScroll stops any scroll still running,
        // so the latest target wins.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
