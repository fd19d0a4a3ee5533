package com.google.android.material.datepicker;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

/**
 * The year grid's range fill of the Material date picker, for app.core.DividerDecoration's
 * calendar mode: YearGridAdapter and CalendarStyle are open to this package only.
 */
public final class YearGridRanges {

    private YearGridRanges() {
    }

    /**
     * Fills, for each complete range the calendar has selected, the year grid's rows from the
     * middle of its first year to the middle of its last; rows not laid out are skipped.
     */
    public static void draw(MaterialCalendar<?> calendar, Canvas canvas, RecyclerView recyclerView,
                            RecyclerView.Adapter<?> yearGridAdapter, GridLayoutManager layoutManager,
                            Calendar startItem, Calendar endItem) {
        YearGridAdapter adapter = (YearGridAdapter) yearGridAdapter;
        CalendarStyle calendarStyle = calendar.getCalendarStyle();
        for (Pair<Long, Long> range : calendar.getDateSelector().getSelectedRanges()) {
            if (range.first == null || range.second == null) {
                continue;
            }
            startItem.setTimeInMillis(range.first);
            endItem.setTimeInMillis(range.second);
            int firstHighlightPosition = adapter.getPositionForYear(startItem.get(Calendar.YEAR));
            int lastHighlightPosition = adapter.getPositionForYear(endItem.get(Calendar.YEAR));
            View firstView = layoutManager.findViewByPosition(firstHighlightPosition);
            View lastView = layoutManager.findViewByPosition(lastHighlightPosition);
            int firstRow = firstHighlightPosition / layoutManager.getSpanCount();
            int lastRow = lastHighlightPosition / layoutManager.getSpanCount();
            for (int row = firstRow; row <= lastRow; row++) {
                View viewInRow = layoutManager.findViewByPosition(row * layoutManager.getSpanCount());
                if (viewInRow == null) {
                    continue;
                }
                int top = viewInRow.getTop() + calendarStyle.year.getTopInset();
                int bottom = viewInRow.getBottom() - calendarStyle.year.getBottomInset();
                int left = row == firstRow ? firstView.getLeft() + firstView.getWidth() / 2 : 0;
                int right = row == lastRow ? lastView.getLeft() + lastView.getWidth() / 2 : recyclerView.getWidth();
                canvas.drawRect(left, top, right, bottom, calendarStyle.rangeFill);
            }
        }
    }
}
