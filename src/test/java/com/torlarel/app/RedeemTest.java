package com.torlarel.app;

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
import server.StandInServer;

/** Redeem (issue 5): the swiped action card of an offer of the home feed redeems it at the stand-in and opens the redeem screen. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    private StandInServer server;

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
        DiscountFeedFragment feed = null;
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFeedFragment) {
                feed = (DiscountFeedFragment) f;
            }
        }
        assertNotNull(feed);
        RecyclerView list = (RecyclerView) feed.binding.closeView;
        View card = null;
        for (int i = 0; i < list.getChildCount() && card == null; i++) {
            card = list.getChildAt(i).findViewById(R.id.feed_discount_redeem_card);
        }
        assertNotNull("an offer row shows", card);
        assertTrue(card.performClick());
        for (int i = 0; i < 600 && shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/discounts/redeemDiscount")));
        // The server's answer opens the redeem screen over the feed.
        assertNotNull(shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment"));
    }
}
