/*
 * Turns a plain horizontal LinearLayoutManager into a centre-snapping slider. On attach it keeps
 * the list and gives it a LinearSnapHelper; each time scrolling settles, it finds the child whose
 * centre is closest to the list's centre and reports that child's adapter position to the
 * listener.
 */
package com.torlarel.app.customView.horizontalSlider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal filter slider's layout: a horizontal list whose items snap to the centre; the
 * item that comes to rest in the centre is reported as selected.
 */
public class SliderLayoutManager extends LinearLayoutManager {
    /** Told which item position settled in the slider's centre. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final OnItemSelectedListener listener;
    /**
     * Set only on attach; until then idle scroll states report nothing.
     */
    private RecyclerView recyclerView;

    public SliderLayoutManager(OnItemSelectedListener listener) {
        super(null, HORIZONTAL, false);
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // LinearSnapHelper refuses a list that already has a fling listener, so one is attached
        // only when none is set.
        if (view.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the final idle state counts, so the listener hears one position per settled scroll,
        // not one for each frame.
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null || listener == null) {
            return;
        }
        // Example: width 1080 gives centre 540; a child spanning 400..700 has centre 550, distance
        // 10. On a tie the earlier child keeps the spot, since only a strictly smaller distance
        // replaces it.
        int centre = recyclerView.getWidth() / 2;
        int nearest = RecyclerView.NO_POSITION;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCentre - centre);
            if (distance < best) {
                best = distance;
                nearest = getPosition(child);
            }
        }
        // With no laid-out children nothing is reported.
        if (nearest != RecyclerView.NO_POSITION) {
            listener.onItemSelected(nearest);
        }
    }
}
