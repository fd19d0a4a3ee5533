package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.discounts.ui.DiscountFeedFragment;
import com.torlarel.app.fragment.CouponRedeemFragment;
import server.StandInServer;

/**
 * Redeem: with rating prompts enabled, every third redemption (the app's count 3, 6, ...)
 * asks Play for an in-app review (the served Play review library; no Play Store on the device, so
 * it logs its refusal); of three redemptions in a row exactly one asks.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemReviewTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void everyThirdRedeemAsksForAReview() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        server.data.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes")
                .addProperty("enable_rating_prompts", true);
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        long asked = 0;
        for (int redeem = 1; redeem <= 3; redeem++) {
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
            assertNotNull("an offer row shows (redeem " + redeem + ")", card);
            assertTrue(card.performClick());
            idle(() -> shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") != null);
            Fragment screen = shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment");
            assertNotNull("redeem " + redeem + " opens the redeem screen", screen);
            // The app's redemption count (kept in its data store, which earlier runs in this
            // process may have counted up already).
            long count = (Long) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> kotlinx.coroutines.flow.FlowKt.first(((CouponRedeemFragment) screen).appDataStore.redeemRepo, (kotlin.coroutines.Continuation) cont));
            asked += (count + 1) % 3 == 0 ? 1 : 0;
            // Done counts the redemption (and on a count of 3, 6, ... asks for a review) and closes the screen.
            assertTrue(screen.getView().findViewById(R.id.redeemPrimaryButton).performClick());
            long expected = asked;
            idle(() -> shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") == null && reviewRequests() == expected);
            assertNull(shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment"));
            assertEquals("redeem " + redeem + " at count " + (count + 1), asked, reviewRequests());
        }
        assertEquals("one of three redemptions in a row asks for a review", 1, reviewRequests());
    }

    private static long reviewRequests() {
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(l -> l.msg.contains("requestInAppReview")).count();
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
