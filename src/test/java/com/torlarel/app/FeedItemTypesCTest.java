/*
 * Drives the app against a StandInServer. It routes the home activity to the "item_types_c" page
 * and polls the main looper until a DiscountFeedFragment with a view holds four items. It then
 * scrolls to each row and checks the texts gathered from it. After the rows it counts the price
 * views in the single-row and two-column rows, and reads the latest dialog for the promo's
 * buttons. The collect helper flattens the visible text views into one pipe-delimited string,
 * which every text check searches.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.discounts.ui.DiscountFeedFragment;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import server.StandInServer;

/**
 * The offers feed's row types (third set): the stand-in's "item_types_c" page shows its
 * prices in one row and in two columns (each price type's images), a collection's components in
 * its inner grid and a special's image with its footer; its special preview opens over it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemTypesCTest {

    /**
     * Set by the test and stopped in stop, so the server is shut down even when an assertion
     * fails.
     */
    private StandInServer server;

    @After
    public void stop() {
        // Null when the test failed before building the server, so stop skips it.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void eachItemTypeShowsItsServerText() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.routeFeature(new Feature("item_types_c", "page", "Even more"));
        RecyclerView list = null;
        // Polls for at most 30 seconds of wall-clock time, idling the looper for 100 ms of virtual
        // time and sleeping 50 ms each turn; the loop ends as soon as a list is found.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && list == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Requiring a view and exactly four items skips a fragment that is still loading
                // or holds another page, until the page's four rows arrive.
                if (f instanceof DiscountFeedFragment && f.getView() != null
                        && ((DiscountFeedFragment) f).mAdapter.getItemCount() == 4) {
                    list = (RecyclerView) ((DiscountFeedFragment) f).binding.closeView;
                }
            }
        }
        assertNotNull("the page shows", list);
        // Runs pending layout and binding so the rows can be looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        String[][] expected = {
                {"Gas prices", "Regular"},
                {"Diesel and premium", "Premium", "Diesel"},
                {"Game day", "Snacks for the big game", "Wings and dips", "Order by noon for pick-up at 4pm."},
                {"Holiday baking", "Everything for your cookies"},
        };
        for (int i = 0; i < expected.length; i++) {
            // Scrolling first gets the row laid out and bound, since
            // findViewHolderForAdapterPosition returns null for rows not laid out.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " shows", row);
            StringBuilder texts = new StringBuilder();
            collect(row.itemView, texts);
            for (String text : expected[i]) {
                // The pipes on both sides demand a whole text view's content: "Regular" would not
                // match inside "|Regular unleaded|".
                assertTrue("row " + i + " shows " + text + " in " + texts, texts.indexOf("|" + text + "|") >= 0);
            }
        }
        // Each price type shows its images: one in the single row, one per column in the two.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the single-row price layout: one child in price_container means one price
        // type's view.
        assertEquals(1, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price_container)).getChildCount());
        View columns = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(1, ((ViewGroup) columns.findViewById(R.id.price_left_column)).getChildCount());
        assertEquals(1, ((ViewGroup) columns.findViewById(R.id.price_right_column)).getChildCount());
        // The page's special preview: the promo with its action and dismiss buttons.
        android.app.Dialog promo = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(promo);
        StringBuilder texts = new StringBuilder();
        collect(promo.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.indexOf("|See hours|") >= 0 && texts.indexOf("|Not now|") >= 0);
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are not VISIBLE are skipped along with their whole subtree, so hidden text
        // never satisfies a check.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text gets its own pair of pipes, e.g. "|Gas prices||Regular|", so adjacent
            // texts stay apart.
            out.append('|').append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
