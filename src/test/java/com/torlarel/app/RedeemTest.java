/*
 * Drives the redeem flow end to end under Robolectric against a local StandInServer that records
 * each request it receives. Each test launches the app through StartApp, finds a
 * DiscountFeedFragment's RecyclerView and clicks a redeem control. It then alternately advances
 * the main looper 100 ms and sleeps 50 ms of real time until a fragment tagged "redeem_fragment"
 * appears, giving up after 600 rounds. The assertions check the recorded request paths and the
 * redeem screen's state. The server field is shared between each test and stop, so the server a
 * test started is stopped even when an assertion fails.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
 * Redeem: the swiped action card of an offer of the home feed redeems it at the stand-in and opens the redeem screen;
 * a redeem module's tap fetches its offer's module and redeems it.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * Set by each test before launch; stays null if a test fails before creating it, which stop
     * checks.
     */
    private StandInServer server;

    /**
     * Runs after every test, passing or failing, so each test's server is stopped before the next
     * test creates its own.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void tappingAnOfferRedeemsIt() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // Keeps the last DiscountFeedFragment among the activity's fragments; stays null, failing
        // the assertion below, when none is attached.
        DiscountFeedFragment feed = null;
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFeedFragment) {
                feed = (DiscountFeedFragment) f;
            }
        }
        assertNotNull(feed);
        // The feed's closeView binding is cast to the RecyclerView that holds the offer rows.
        RecyclerView list = (RecyclerView) feed.binding.closeView;
        View card = null;
        // Searches only the rows currently attached to the list, stopping at the first one that
        // contains a redeem card view.
        for (int i = 0; i < list.getChildCount() && card == null; i++) {
            card = list.getChildAt(i).findViewById(R.id.feed_discount_redeem_card);
        }
        assertNotNull("an offer row shows", card);
        // performClick returns true only when a click listener ran, so this also checks that the
        // card reacts to taps.
        assertTrue(card.performClick());
        // At most 600 rounds of 100 ms looper time plus 50 ms real sleep, about 30 s of real time,
        // so work finishing off the main thread has time to complete and its posted results run.
        for (int i = 0; i < 600 && shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The redeem request must have reached the server whatever ended the loop; a timeout shows
        // up here or in the next assertion.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/discounts/redeemDiscount")));
        // The server's answer opens the redeem screen over the feed.
        assertNotNull(shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment"));
    }

    @Test
    public void aRedeemModulesTapRedeemsItsOffer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        // Routes to the item_types_b page feature, whose modules are shown in a
        // DiscountFeedFragment once loaded.
        home.routeFeature(new Feature("item_types_b", "page", "More to see"));
        RecyclerView list = null;
        // Waits for a feed fragment that has a view and exactly 15 adapter items, the count the
        // server's default data gives this page, so the list used below is this page's and fully
        // loaded.
        for (int i = 0; i < 600 && list == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountFeedFragment && f.getView() != null && ((DiscountFeedFragment) f).mAdapter.getItemCount() == 15) {
                    list = (RecyclerView) ((DiscountFeedFragment) f).binding.closeView;
                }
            }
        }
        assertNotNull("the item_types_b page shows", list);
        // The last row is the "Free coffee" redeem module; its Redeem asks the server for the module.
        list.scrollToPosition(14);
        // Scrolling only requests a layout; measuring and laying the list out at a fixed 1080x1920
        // binds the row at position 14, without which findViewHolderForAdapterPosition can return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains "Redeem", ignoring case, and the
        // first match is clicked.
        list.findViewHolderForAdapterPosition(14).itemView.findViewsWithText(found, "Redeem", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).performClick());
        for (int i = 0; i < 600 && home.getSupportFragmentManager().findFragmentByTag("redeem_fragment") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The tap must have fetched the module at /v2/discount/101; the same id is checked again
        // on the redeem screen.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/discount/101")));
        // The module's redeem (its offer) is redeemed and shown.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/discounts/redeemDiscount")));
        Fragment shownRedeem = home.getSupportFragmentManager().findFragmentByTag("redeem_fragment");
        assertTrue(shownRedeem instanceof com.torlarel.app.fragment.RedeemFragment);
        // The redeem screen holds the fetched offer, whose id matches the module path requested
        // above.
        assertEquals("101", ((com.torlarel.app.fragment.RedeemFragment) shownRedeem).getRedeemData().getId());
        // Its "Coupon Not Accepted" report, received (the server's 409), shows the feedback copy.
        assertTrue(((com.torlarel.app.fragment.RedeemFragment) shownRedeem).binding.secondaryButton.performClick());
        // getLatestDialog returns the most recently shown dialog, the one the secondary button
        // just opened.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RadioGroup) dialog.findViewById(R.id.discountDetailDialogRadioGroup)).getChildAt(1).performClick();
        // The second radio option is chosen before submitting; the response text stays empty until
        // the server's reply is shown, which the loop below polls for.
        assertTrue(dialog.findViewById(R.id.discountDetailDialogBtnSubmit).performClick());
        android.widget.TextView response = dialog.findViewById(R.id.tvResponse);
        for (int i = 0; i < 600 && response.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("We received your report and will look into it.", response.getText().toString());
    }
}
