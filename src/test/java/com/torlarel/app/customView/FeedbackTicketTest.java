/*
 * Sends the support feedback form through the UI against StandInServer and checks what the server
 * received for an accepted e-mail and for one the server refuses. The shared submit helper opens
 * the support screen, picks the store-experience topic, fills the form, taps send and waits for
 * either outcome, so both tests use the same path. It returns the form fragment, which lets the
 * refusal test read the error shown on the e-mail field.
 */
package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.FeedbackFragment;

import java.util.ArrayList;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Feedback: a filled feedback form whose e-mail the server accepts sends the support
 * ticket and shows the thank-you screen; an address the server refuses (its domain ends in one
 * letter, which the form itself lets through) shows the e-mail error and
 * sends no ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTicketTest {

    private static Fragment submit(NavigationBaseActivity home, String email) throws Exception {
        // Opens the support screen and waits for its container fragment before any clicks.
        home.openScreen(Screen.SUPPORT);
        Fragment support = await(home, "support_container_fragment");
        assertTrue(SupportSettingsTest.click(support.getView(), "Store Experience"));
        // The form is a child fragment of the support screen; waiting until it is resumed ensures
        // its view exists before the fields are filled.
        idle(() -> support.getChildFragmentManager().findFragmentByTag(FeedbackFragment.class.getName()) != null
                && support.getChildFragmentManager().findFragmentByTag(FeedbackFragment.class.getName()).isResumed());
        Fragment form = support.getChildFragmentManager().findFragmentByTag(FeedbackFragment.class.getName());
        // Four fields are filled: store, e-mail, option and body; only the e-mail differs between
        // the two tests.
        View v = form.getView();
        ((TextView) v.findViewById(R.id.feedback_store_edit)).setText("1200 Main St");
        ((TextView) v.findViewById(R.id.feedback_email_edit)).setText(email);
        ((TextView) v.findViewById(R.id.feedback_option_text)).setText("Service");
        ((TextView) v.findViewById(R.id.feedback_body_edit)).setText("Great service today.");
        // df_retry is the form's send button here; performClick returns true only when a click
        // listener ran.
        assertTrue(v.findViewById(R.id.df_retry).performClick());
        // until the ticket is sent or the e-mail's error shows
        idle(() -> home.getSupportFragmentManager().findFragmentByTag("support_succ_fragment") != null
                || ((TextInputLayout) v.findViewById(R.id.feedback_email_layout)).getError() != null);
        // The wait above ends on either outcome, so the caller must assert which one happened.
        return form;
    }

    @Test
    public void anAcceptedEmailSendsTheTicketAndThanks() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // An address the server accepts, so the ticket goes out.
            submit(home, "jordan@example.com");
            // The ticket request was recorded, so the form's checks passed.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/users/me/supportTicket")));
            Fragment thanks = await(home, "support_succ_fragment");
            // The failure message lists the thank-you screen's texts.
            assertTrue(texts(thanks.getView(), new ArrayList<>()).toString(), thanks.isResumed());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aRefusedEmailShowsTheErrorAndSendsNothing() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            Fragment form = submit(home, "jordan@example.c");
            // A checkEmail request shows the server, not the form, judged the address.
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/utility/checkEmail")));
            // With the address refused, the ticket request is never made.
            assertFalse(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/users/me/supportTicket")));
            TextInputLayout emailLayout = form.getView().findViewById(R.id.feedback_email_layout);
            // getError returns a CharSequence, and String.valueOf turns it into a String for the
            // comparison.
            assertEquals("Please provide a valid email address.", String.valueOf(emailLayout.getError()));
        } finally {
            standIn.stop();
        }
    }
}
