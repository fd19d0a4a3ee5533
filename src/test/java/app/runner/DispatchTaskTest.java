/*
 * Checks under Robolectric that running a DispatchTask fills the two TextViews wrapped by a
 * Holder, the first string going to the title view and the second to the subtitle view.
 */
package app.runner;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cards.CardViews;
import cards.Holder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DispatchTask kind 28 writes a card's title and subtitle. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    @Test
    public void cardTitleUpdateShowsTheTitleInTheTitleView() {
        // Both views are built from the Robolectric application context, so they can be created
        // and read on the test thread without any activity.
        TextView titleView = new TextView(RuntimeEnvironment.getApplication());
        TextView subtitleView = new TextView(RuntimeEnvironment.getApplication());
        Holder holder = new Holder(new CardViews(titleView, subtitleView));

        // run() is called directly on the test thread, and the assertions follow at once, so both
        // texts must already be set when it returns.
        new DispatchTask(holder, "Weekly deals", "Ends Sunday", 28).run();

        assertEquals("Weekly deals", titleView.getText().toString());
        assertEquals("Ends Sunday", subtitleView.getText().toString());
    }
}
