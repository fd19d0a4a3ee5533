/*
 * Launches the app as a known user against StandInServer and drives two account-deletion paths
 * from the UI: the settings screen's Delete Account row through its confirmation modal, and the
 * toolbar link shown in signup mode. Both check the POST the server recorded and stop the server
 * in finally. The await, idle and texts helpers come from LoyaltyScreensTest, and click comes from
 * SupportSettingsTest.
 */
package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Settings: "Delete Account" opens the server's deleteAccount modal; confirming posts the delete and shows the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deleteAccountAsksThenPostsTheDelete() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            // Waits until the settings list has rendered the row; clicking any earlier would find
            // no such view.
            idle(() -> texts(settings.getView(), new ArrayList<>()).contains("Delete Account"));
            assertTrue(SupportSettingsTest.click(settings.getView(), "Delete Account"));
            Fragment modal = await(home, "modal_fragmnet");
            List<String> texts = texts(modal.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Delete your account?"));
            // The modal's secondary button is the one that confirms here; performClick returns
            // true only when a click listener ran.
            assertTrue(modal.getView().findViewById(R.id.buttonSecondaryContent).performClick());
            idle(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).contains("Your account was deleted."));
            // The body must contain the JSON pair "id":"deleteAccount", the same id as the modal
            // that asked.
            assertTrue(standIn.received.stream().anyMatch(r -> r.method.equals("POST")
                    && r.path.equals("/v2/users/me/deleteAccount") && r.body.contains("\"id\":\"deleteAccount\"")));
            // The app shows the server's answer (its toast text) over the screen.
            texts = texts(home.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Your account was deleted."));
        } finally {
            standIn.stop();
        }
    }

    /** The toolbar's quit-signup link (shown in signup mode) deletes the account at the stored route under the base URL, then restarts from the splash. */
    @Test
    public void quitSignupDeletesAtTheStoredRouteAndRestarts() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // commit writes synchronously, so the route is stored before the link's click reads
            // it.
            app.core.SessionStore.prefs.edit().putString("delete_account_route", "/users/me/deleteAccount").commit();
            // Signup mode is what makes the subtitle act as the quit-signup link.
            home.toolbar.setSignupMode(true);
            assertTrue(home.toolbar.binding.subtitleView.performClick());
            // peekNextStartedActivity leaves the queued intent in place, so getNextStartedActivity
            // below still returns it.
            idle(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
            // The stored route "/users/me/deleteAccount" arrives as "/v2/users/me/deleteAccount",
            // which shows the base URL adds the /v2 prefix.
            assertTrue(standIn.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/users/me/deleteAccount")));
            android.content.Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            org.junit.Assert.assertEquals(com.torlarel.app.activity.SplashActivity.class.getName(), next.getComponent().getClassName());
            // The home screen closes once the splash is started, so the app restarts from the
            // beginning.
            assertTrue(home.isFinishing());
        } finally {
            standIn.stop();
        }
    }
}
