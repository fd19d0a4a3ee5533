/*
 * Checks the coupon redeem screen's countdown and brightness under Robolectric, reading the time
 * left from its label as "mm:ss" text through seconds. Both tests launch the app against a local
 * server and click the redeem card of the "$1 off coffee" row found by
 * OfferActionsTest.inRowShowing. They then poll until the "redeem_fragment" tag is present. After
 * that, time moves only by idling the main looper for set durations, so the drop in the label's
 * seconds is compared with the idled time within one second. stop shuts the server down after each
 * test.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.torlarel.app.fragment.CouponRedeemFragment;
import server.StandInServer;

/**
 * Redeem: the coupon redeem screen turns the screen to full brightness and counts down
 * the default 15 minutes (no redemption_timer_seconds in the config); when the time is up it
 * closes itself as Done would, and the brightness goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemTimerTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theRedeemScreenCountsDownFifteenMinutesAtFullBrightness() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // The window's brightness before the redeem screen opens, compared again after it closes
        // to check it is restored.
        float before = shown.getWindow().getAttributes().screenBrightness;
        assertTrue(OfferActionsTest.inRowShowing(shown, "$1 off coffee", R.id.feed_discount_redeem_card).performClick());
        for (int i = 0; i < 600 && shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        CouponRedeemFragment redeem = (CouponRedeemFragment) shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment");
        assertNotNull(redeem);
        // In WindowManager.LayoutParams 1.0f means full brightness; the delta of 0 demands an
        // exact match.
        assertEquals(1.0f, shown.getWindow().getAttributes().screenBrightness, 0f);
        // A few seconds of the 15 minutes have gone while the screen opened.
        int left = seconds(redeem.binding.labelText.getText());
        // Fifteen minutes are 900 s; the range 840 < left <= 900 allows for the time spent
        // polling, and the message shows the value read.
        assertTrue(String.valueOf(left), left > 14 * 60 && left <= 15 * 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        int later = seconds(redeem.binding.labelText.getText());
        // Five idled minutes must remove 300 s: with left = 897, later must lie between 596 and
        // 598, the one-second slack covering a tick that falls at the edge.
        assertTrue(left + " then " + later, Math.abs(left - 300 - later) <= 1);

        // Time is up: the screen closes and the brightness is the window's own again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Closing may need further posted work, so this polls until the tag is gone, bounded like
        // the opening wait.
        for (int i = 0; i < 600 && shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment"));
        assertEquals(before, shown.getWindow().getAttributes().screenBrightness, 0f);
    }

    /** Away from the redeem screen and back: the countdown has gone on and still ticks. */
    @Test
    public void theCountdownGoesOnAfterTheScreenPausesAndResumes() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        assertTrue(OfferActionsTest.inRowShowing(shown, "$1 off coffee", R.id.feed_discount_redeem_card).performClick());
        for (int i = 0; i < 600 && shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        CouponRedeemFragment redeem = (CouponRedeemFragment) shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment");
        assertNotNull(redeem);
        int left = seconds(redeem.binding.labelText.getText());
        // Capping the fragment at STARTED moves it out of RESUMED, as leaving the screen would,
        // and commitNow applies that at once.
        shown.getSupportFragmentManager().beginTransaction().setMaxLifecycle(redeem, Lifecycle.State.STARTED).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // Back to RESUMED, followed by one more idled minute.
        shown.getSupportFragmentManager().beginTransaction().setMaxLifecycle(redeem, Lifecycle.State.RESUMED).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        int later = seconds(redeem.binding.labelText.getText());
        // Two paused minutes plus one resumed minute make 180 s, so the countdown must include the
        // paused time: left = 890 needs later between 709 and 711.
        assertTrue(left + " then " + later, Math.abs(left - 180 - later) <= 1);
    }

    /** "mm:ss" as seconds. */
    private static int seconds(CharSequence shown) {
        // Splits at the colon, so "14:57" gives 14 * 60 + 57 = 897; text without a colon throws
        // ArrayIndexOutOfBoundsException and text that is not a number throws
        // NumberFormatException, failing the test.
        String[] parts = String.valueOf(shown).split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
