/*
 * These tests cover the support and settings screens, each launching through StartApp against its
 * own StandInServer and stopping it in finally. The feedback test opens a category's form, fills
 * its four fields, submits, and checks that a checkEmail request carries the typed address. The
 * listing test collects every shown text on both screens and checks the expected entries. click, a
 * depth-first search for a view by its exact text, is also used by the web page tests.
 */
package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static com.torlarel.app.customView.LoyaltyScreensTest.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlarel.app.StartApp;
import com.torlarel.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.FeedbackFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Support (feedback categories and form) and settings screens from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SupportSettingsTest {

    /**
     * A feedback category of the support screen opens the feedback form over the list; its submit
     * checks the typed e-mail with the server first.
     */
    @Test
    public void feedbackCategoryOpensTheFormAndSubmitChecksTheEmail() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.SUPPORT);
            Fragment support = await(home, "support_container_fragment");
            // True only if a view showing exactly "Store Experience" was found and its click was
            // handled.
            assertTrue(click(support.getView(), "Store Experience"));
            // The form is a child fragment of the support container, tagged with
            // FeedbackFragment's class name; waiting covers both its addition and its resume.
            idle(() -> support.getChildFragmentManager().findFragmentByTag(FeedbackFragment.class.getName()) != null
                    && support.getChildFragmentManager().findFragmentByTag(FeedbackFragment.class.getName()).isResumed());
            Fragment form = support.getChildFragmentManager().findFragmentByTag(FeedbackFragment.class.getName());
            assertTrue(form != null && form.isResumed());
            View v = form.getView();
            ((TextView) v.findViewById(R.id.feedback_store_edit)).setText("1200 Main St");
            ((TextView) v.findViewById(R.id.feedback_email_edit)).setText("jordan@example.com");
            ((TextView) v.findViewById(R.id.feedback_option_text)).setText("Service");
            ((TextView) v.findViewById(R.id.feedback_body_edit)).setText("Great service today.");
            // df_retry acts as the form's submit button; performClick returns true only when a
            // click listener ran.
            assertTrue(v.findViewById(R.id.df_retry).performClick());
            // The check only needs the request to have arrived; the next assertion adds that the
            // email parameter equals the typed address.
            idle(() -> standIn.received.stream().anyMatch(r -> r.path.equals("/v2/utility/checkEmail")));
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/utility/checkEmail")
                    && "jordan@example.com".equals(r.param("email"))));
        } finally {
            standIn.stop();
        }
    }

    /** Clicks the first view under view that shows text. */
    static boolean click(View view, String text) {
        // Matching is exact and case-sensitive on String.valueOf of the text, so a null text
        // compares as "null".
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            // A matching TextView's result is returned at once; if its click is not handled, the
            // parent's loop moves on to the next sibling.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, depth first, so the first handled match in
            // layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False when no view shows the text or no matching view handled the click.
        return false;
    }

    /**
     * The support screen lists the app version's feedback categories plus the SDK's crash entry;
     * the settings screen its header, copy and setting categories.
     */
    @Test
    public void supportAndSettingsListTheCategoriesOfTheAppVersion() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.SUPPORT);
            Fragment support = await(home, "support_container_fragment");
            List<String> texts = texts(support.getView(), new ArrayList<>());
            // The collected list is the failure message, so a failed run shows every text found.
            assertTrue(texts.toString(), texts.containsAll(List.of("Store Experience", "Help Center", "App Crash or Glitch")));

            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            // The settings rows arrive after the fragment, so the test waits for "Log Out", then
            // collects again because texts still held the support screen's list.
            idle(() -> texts(settings.getView(), new ArrayList<>()).contains("Log Out"));
            texts = texts(settings.getView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.containsAll(List.of("Your account", "Privacy Policy", "Delete Account", "Log Out")));
        } finally {
            standIn.stop();
        }
    }
}
