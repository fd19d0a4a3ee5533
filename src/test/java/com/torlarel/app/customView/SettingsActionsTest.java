package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.Screen;
import app.core.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Settings: the recovery e-mail reset message (and a refused address) and the logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActionsTest {

    private static StandInServer server(String recoveryEmail) throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        // A new app_login object replaces any that the default data has, so it holds only these
        // three texts.
        JsonObject login = new JsonObject();
        login.addProperty("reset_recovery_email_sent_subject", "Check your inbox");
        login.addProperty("reset_recovery_email_sent_description", "Follow the link we sent to change your recovery e-mail.");
        login.addProperty("reset_recovery_email_sent_button", "OK");
        standIn.data.getAsJsonObject("app_version").getAsJsonObject("app_config").add("app_login", login);
        // Only the first user in the data gets the address.
        standIn.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("recovery_email_address", recoveryEmail);
        return standIn;
    }

    private static Fragment settings(NavigationBaseActivity home, String row, String shows) throws Exception {
        home.openScreen(Screen.SETTING);
        Fragment settings = await(home, "setting_container_fragment");
        // The rows can appear after the fragment resumes, so this waits for the row's text before
        // clicking.
        idle(() -> texts(settings.getView(), new ArrayList<>()).contains(row));
        // The row text doubles as the failure message, naming which row could not be clicked.
        assertTrue(row, SupportSettingsTest.click(settings.getView(), row));
        // until the dialog that follows shows its text
        idle(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains(shows));
        // Returns without failing when the dialog never shows; callers assert on its text or
        // fragments afterwards.
        return settings;
    }

    /** "Change Recovery Email" sends the reset message to the user's recovery address and says so; a refused address shows the error. */
    @Test
    public void changeRecoveryEmailSendsTheResetMessage() throws Exception {
        StandInServer standIn = server("jordan.recovery@example.com");
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            settings(home, "Change Recovery Email", "Check your inbox");
            // The reset goes to the address set in server(), sent as recovery_email_address.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/authenticate/sendRecoveryEmailAddressResetMessage")
                    && "jordan.recovery@example.com".equals(r.param("recovery_email_address"))));
            Dialog sent = ShadowDialog.getLatestDialog();
            List<String> texts = texts(sent.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Check your inbox"));
            // The body joins the recovery address, a blank line and the configured description
            // into one text.
            assertTrue(texts.toString(), texts.contains("jordan.recovery@example.com\n\nFollow the link we sent to change your recovery e-mail."));
        } finally {
            standIn.stop();
        }
    }

    /** "Recover Account" sends the account-recovery message to the recovery address and says so. */
    @Test
    public void recoverAccountSendsTheRecoveryMessage() throws Exception {
        StandInServer standIn = server("jordan.recovery@example.com");
        try {
            // A settings row of type recovery, appended to the setting_categories array so the
            // screen lists it.
            JsonObject row = new JsonObject();
            row.addProperty("title", "Recover Account");
            row.addProperty("type", "recovery");
            standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes")
                    .getAsJsonArray("setting_categories").add(row);
            // app_login exists here only because server() added it, so these lines must follow
            // that call.
            standIn.data.getAsJsonObject("app_version").getAsJsonObject("app_config").getAsJsonObject("app_login")
                    .addProperty("recover_account_sent_subject", "Recovery sent");
            standIn.data.getAsJsonObject("app_version").getAsJsonObject("app_config").getAsJsonObject("app_login")
                    .addProperty("recover_account_sent_button", "OK");
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            settings(home, "Recover Account", "Recovery sent");
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/authenticate/sendAccountRecoveryMessage")
                    && "jordan.recovery@example.com".equals(r.param("recovery_email_address"))));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aRefusedRecoveryAddressShowsTheError() throws Exception {
        // A value that is not an address, so the dialog settings waits for is the error one.
        StandInServer standIn = server("not-an-address");
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            settings(home, "Change Recovery Email", "We hit a snag!");
            List<String> texts = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("We hit a snag!"));
        } finally {
            standIn.stop();
        }
    }

    /** "Log Out" asks first; signing out (the server's clearCache) clears the session and starts the app again from the splash, as a guest in the same process and in a new one. */
    @Test
    public void logOutAsksThenRestartsFromTheSplash() throws Exception {
        StandInServer standIn = server("jordan.recovery@example.com");
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment settings = settings(home, "Log Out", "Sign out of the app?");
            DialogFragment confirm = null;
            // Keeps the last resumed DialogFragment among the settings fragment's siblings; the
            // assertions below check it is the sign-out question.
            for (Fragment f : settings.getParentFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.isResumed()) {
                    confirm = (DialogFragment) f;
                }
            }
            assertNotNull("the sign-out question shows", confirm);
            assertEquals("Sign out of the app?", ((android.widget.TextView) confirm.getView().findViewById(R.id.title)).getText().toString());
            // The dialog's confirm button (0x7f0a03dd) says "Sign Out".
            assertTrue(confirm.getView().findViewById(R.id.redeem_now_btn).performClick());
            // peek only looks; getNextStartedActivity below takes the intent off the queue.
            idle(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(home.isFinishing());
            // Every preference in the session store is gone, not just the sign-in.
            assertTrue("the session is cleared", SessionStore.prefs.getAll().isEmpty());
            // clearCache carries the signed-out user's email and the test device's uuid.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/utility/clearCache")
                    && "jordan@example.com".equals(r.param("email")) && "robolectric-device".equals(r.param("uuid"))));
            // the next start, with the process's token and in a new process (no token), is a guest
            StartApp.launch(standIn);
            assertEquals("", SessionStore.getUser().getUserData().getEmail());
            // The static pending route is reset so the following launch starts without one left
            // from the earlier launch.
            app.core.AppRoutes.pendingRoute = "";
            StartApp.launch(standIn);
            assertEquals("", SessionStore.getUser().getUserData().getEmail());
        } finally {
            standIn.stop();
        }
    }

    /** "Delete Account" from Settings over the Rewards tab (the feed replaced): the server's answer shows as a snackbar on the activity's anchor, and the deleted account is a guest at the next start. */
    @Test
    public void deleteAccountAwayFromTheFeedShowsTheAnswer() throws Exception {
        StandInServer standIn = server("jordan.recovery@example.com");
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // The rewards screen is opened first, so Settings then replaces it rather than the
            // feed.
            home.openScreen(Screen.LOYALTY_MANAGE);
            await(home, "manage_card_fragment");
            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            idle(() -> texts(settings.getView(), new ArrayList<>()).contains("Delete Account"));
            assertTrue(SupportSettingsTest.click(settings.getView(), "Delete Account"));
            // The delete asks for confirmation in a modal fragment found by its tag.
            Fragment modal = await(home, "modal_fragmnet");
            // The secondary button is the one that confirms the delete.
            assertTrue(modal.getView().findViewById(R.id.buttonSecondaryContent).performClick());
            // The answer is searched under the activity's whole window, since the snackbar is not
            // part of the settings fragment.
            idle(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).contains("Your account was deleted."));
            assertTrue(texts(home.getWindow().getDecorView(), new ArrayList<>()).contains("Your account was deleted."));
            // the account is gone: a new process starts as a guest
            app.core.AppRoutes.pendingRoute = "";
            StartApp.launch(standIn);
            // An empty email means the session belongs to a guest.
            assertEquals("", app.core.SessionStore.getUser().getUserData().getEmail());
        } finally {
            standIn.stop();
        }
    }
}
