package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RegistrationFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.core.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The loyalty profile: the manage-card screen's Edit Account tab (route
 * loyalty_manage_edit_account) is RegistrationFragment, which loads the states and the profile
 * and sends the edited form with updateLoyaltyProfile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyProfileTest {

    private StandInServer standIn;

    @After
    public void stop() {
        // The field stays null when the StandInServer constructor throws inside openProfile, and
        // this guard keeps stop from adding a NullPointerException on top of that failure.
        if (standIn != null) {
            standIn.stop();
        }
    }

    /** Idles the main looper until done holds (answers arrive on other threads), up to 30 s. */
    private static void poll(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Evaluating the condition again after the loop makes a timeout fail here, with a clear
        // message, rather than in a later assertion.
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** From the start, the Edit Account screen with the profile loaded into its form. */
    private RegistrationFragment openProfile() throws Exception {
        standIn = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
        home.openScreen(Screen.LOYALTY_MANAGE_EDIT_ACCOUNT);
        // A one-element array because the lambda can only capture effectively final locals yet
        // must hand the found fragment back.
        RegistrationFragment[] form = new RegistrationFragment[1];
        poll(() -> {
            Fragment manage = home.getSupportFragmentManager().findFragmentByTag("manage_card_fragment");
            // Before the manage screen is attached the tag lookup gives null, and the empty list
            // just makes this round find nothing.
            for (Fragment f : manage == null ? new ArrayList<Fragment>() : manage.getChildFragmentManager().getFragments()) {
                // Keeps the previous find when this child is not a resumed RegistrationFragment,
                // so among several children the last resumed one wins.
                form[0] = f instanceof RegistrationFragment && f.isResumed() ? (RegistrationFragment) f : form[0];
            }
            // A non-empty second field shows the profile has been applied, and a non-empty
            // dropdown adapter shows the options list arrived; both are required before the form
            // is handed back.
            return form[0] != null && form[0].secondField.length() > 0 && form[0].secondaryDropdown.getAdapter().getCount() > 0;
        });
        return form[0];
    }

    @Test
    public void editAccountLoadsTheProfileAndSavesTheChanges() throws Exception {
        RegistrationFragment form = openProfile();
        assertEquals("Mx", form.primaryDropdown.getText().toString());
        assertEquals("Jordan", form.secondField.getText().toString());
        assertEquals("Lee", form.thirdField.getText().toString());
        assertEquals("01/02/1990", form.dateField.getText().toString());
        assertTrue(form.checkBox.isChecked());

        form.fifthField.setText("Columbia");
        form.checkBox.setChecked(false);
        form.submitButton.performClick();
        poll(() -> standIn.received.stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals("/v2/loyalty/extra/profile"))
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LoyaltyScreensTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Got it"));
        // Takes the first PUT recorded; the params checked next show that both the edited values
        // and the untouched loaded ones are sent.
        StandInServer.Request put = standIn.received.stream().filter(r -> r.method.equals("PUT")).findFirst().get();
        assertEquals("Columbia", put.param("city"));
        assertEquals("Jordan", put.param("first"));
        assertEquals("jordan@example.com", put.param("contact_email"));
        // Unticking the checkbox above is sent as "0".
        assertEquals("0", put.param("promo"));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(LoyaltyScreensTest.texts(saved.getWindow().getDecorView(), new ArrayList<>()).contains("Got it"));
    }

    @Test
    public void aRefusedEmailShowsTheErrorDialog() throws Exception {
        RegistrationFragment form = openProfile();
        form.fifthField.setText("Columbia");
        // A malformed address that the form submits; the refusal comes back from the server.
        form.eighthField.setText("jordan.example.com");
        form.submitButton.performClick();
        // the server refuses the address (422): the app's error dialog with the server's message
        poll(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LoyaltyScreensTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Error"));
        assertTrue(LoyaltyScreensTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Please enter a valid email address"));
    }
}
