/*
 * The test taps "Log out" on the loyalty card and checks that the card is logged out on the server
 * and the loyalty login takes the screen. shown() walks the fragment tree from a manager and
 * collects the simple class names of resumed fragments, descending into each one's child manager.
 * It first waits until the logout text has a click listener, then clicks it. After that it waits
 * until LoyaltyLoginContainerFragment is resumed. It finally checks for a GET to the logout path
 * and that LoyaltyCardFragment2 is no longer resumed.
 */
package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.LoyaltyCardFragment2;

import java.util.ArrayList;
import java.util.List;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Loyalty card: "Log out" on the card logs the card out on the server, then the loyalty login shows. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyLogoutTest {

    private static List<String> shown(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            // Only resumed fragments count, so a fragment still held by a manager but stopped is
            // left out. The children of a fragment that is not resumed are skipped too.
            if (f.isResumed()) {
                out.add(f.getClass().getSimpleName());
                shown(f.getChildFragmentManager(), out);
            }
        }
        return out;
    }

    @Test
    public void logOutOfTheCardOpensTheLoyaltyLogin() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.USER_LOYALTY_CARD);
            LoyaltyCardFragment2 card = (LoyaltyCardFragment2) await(home, "loyalty_card_fragmnet");
            // performClick returns false when no listener is set, so the test waits until the
            // screen has attached one.
            idle(() -> card.binding.logoutText.hasOnClickListeners());
            assertTrue(card.binding.logoutText.performClick());
            idle(() -> shown(home.getSupportFragmentManager(), new ArrayList<>()).contains("LoyaltyLoginContainerFragment"));
            assertTrue(standIn.received.stream().anyMatch(r -> r.method.equals("GET") && r.path.equals("/v2/loyalty/logout")));
            List<String> shown = shown(home.getSupportFragmentManager(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("LoyaltyLoginContainerFragment"));
            // The card fragment may still exist, but it must no longer be resumed.
            assertFalse(shown.toString(), shown.contains("LoyaltyCardFragment2"));
        } finally {
            standIn.stop();
        }
    }
}
