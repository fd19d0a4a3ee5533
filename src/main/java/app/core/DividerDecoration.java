/*
 * A RecyclerView decoration with two behaviours chosen by constructor. The Drawable and Context
 * constructors draw a divider under each child in onDraw. The MaterialCalendar constructor fills
 * selected ranges on the calendar's year grid in onDrawOver. mode and decoration are set together,
 * and each draw method casts decoration to the type its mode expects.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.State;

public final class DividerDecoration extends ItemDecoration {
    /**
     * 0 for the divider and 1 for the year grid; any other value makes both draw methods do
     * nothing.
     */
    public final int mode;
    /**
     * A Drawable when mode is 0, a MaterialCalendar when mode is 1.
     */
    public final Object decoration;
    /** Mode 1's two UTC calendars, reused by each draw. */
    private java.util.Calendar startItem, endItem;

    public DividerDecoration(Context context) {
        super();
        this.mode = 0;
        // Loads the divider drawable by resource id from the context's resources.
        this.decoration = context.getResources().getDrawable(2131230919);
    }

    public DividerDecoration(Drawable dividerDrawable) {
        super();
        this.mode = 0;
        this.decoration = dividerDrawable;
    }

    public DividerDecoration(com.google.android.material.datepicker.MaterialCalendar decoration) {
        super();
        this.mode = 1;
        this.decoration = decoration;
        // Two UTC calendars, as the library's UtcDates.getUtcCalendarOf(null) makes them (that
        // class is not public).
        this.startItem = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        // Only this constructor sets the calendars; in mode 0 they stay null and are never read.
        this.endItem = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, State state) {
        // Mode 0 draws nothing here; its dividers go under the children in onDraw.
        switch (this.mode) {
            case 1:
                // YearGridAdapter is not public, so it is recognised by its class name.
                if (recyclerView.getAdapter() != null && "com.google.android.material.datepicker.YearGridAdapter".equals(recyclerView.getAdapter().getClass().getName())
                        && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
                    ((com.google.android.material.datepicker.MaterialCalendar) this.decoration).getClass();
                    // Fills the year rows of the calendar's selected ranges, as the picker does.
                    com.google.android.material.datepicker.YearGridRanges.draw((com.google.android.material.datepicker.MaterialCalendar) this.decoration,
                            canvas, recyclerView, adapter, layoutManager, this.startItem, this.endItem);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                // Dividers span the list's width between its left and right padding.
                int left = recyclerView.getPaddingLeft();
                int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                int count = recyclerView.getChildCount();

                // Draws the divider below every child
                for(int index = 0; index < count; ++index) {
                    View child = recyclerView.getChildAt(index);
                    LayoutParams params = (LayoutParams)child.getLayoutParams();
                    // Each divider starts below the child's bottom margin; for bottom 300, margin
                    // 4 and an intrinsic height of 2, the bounds run from 304 to 306.
                    int top = child.getBottom() + params.bottomMargin;
                    Drawable divider = (Drawable)this.decoration;
                    divider.setBounds(left, top, right, divider.getIntrinsicHeight() + top);
                    divider.draw(canvas);
                }
                return;
            default:
                return;
        }
    }
}
