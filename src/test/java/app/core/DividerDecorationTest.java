/*
 * Hosts a Material date picker calendar in a Robolectric FragmentActivity with a range selection
 * from now until one year later. The test switches the calendar to its year grid and lays the
 * window out at 480 by 800 so the grid has child views. It then draws DividerDecoration over the
 * grid onto a Canvas that records each drawRect call. It passes when at least one rectangle is
 * recorded and every rectangle has positive width and height.
 */
package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.RangeDateSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DividerDecorationTest {

    /** The calendar mode on the date picker's year grid fills the rows of the selected years. */
    @Test
    public void calendarModeFillsTheSelectedYearsOnTheYearGrid() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, while the activity is being created, so the calendar
        // later inflates inside a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        // Selection times are taken in UTC, the zone the Material date picker works in.
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.YEAR, 1);
        RangeDateSelector selector = new RangeDateSelector();
        selector.setSelection(new Pair<>(start.getTimeInMillis(), end.getTimeInMillis()));
        MaterialCalendar<Pair<Long, Long>> calendar = MaterialCalendar.newInstance(selector,
                com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar,
                new CalendarConstraints.Builder().setOpenAt(start.getTimeInMillis()).build());
        // commitNow attaches the calendar at once, so its view exists for the lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        // The month toggle shows the year grid, scrolled to this year.
        assertTrue(calendar.getView().findViewById(com.google.android.material.R.id.month_navigation_fragment_toggle).performClick());
        // Idling the main looper runs the work the toggle click posted, so the year grid is in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView years = calendar.getView().findViewById(com.google.android.material.R.id.mtrl_calendar_year_selector_frame);
        View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at a fixed 480 by 800 so the year grid
        // gets a size and binds child views to draw over.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        assertTrue("the year grid shows its years", years.getChildCount() > 0);
        List<float[]> fills = new ArrayList<>();
        // Only drawRect with float bounds is recorded; every other draw call still goes to the
        // plain Canvas.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                fills.add(new float[] {left, top, right, bottom});
            }
        };

        new DividerDecoration(calendar).onDrawOver(canvas, years, new RecyclerView.State());

        assertTrue("a row is filled", !fills.isEmpty());
        for (float[] fill : fills) {
            assertTrue(fill[0] < fill[2] && fill[1] < fill[3]);
        }
    }
}
