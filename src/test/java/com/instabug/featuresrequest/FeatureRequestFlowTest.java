/*
 * Drives the feature-requests screens end to end against a StandInServer started with its default
 * data file. openFeatureRequests launches the app, opens the SDK prompt, picks the "Request a
 * feature" row and builds FeaturesRequestActivity from the intent that pick records. What reached
 * the server is read from FeatureRequestHandlers' static REQUESTS, VOTES and COMMENTS lists, which
 * are cleared before each server starts. Results produced off the main thread are awaited by
 * polling with a 30-second deadline, mostly idling the main looper between sleeps so posted UI
 * work runs.
 */
package com.instabug.featuresrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;
import com.instabug.library.Instabug;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.featurerequest.comments.FeatureCommentsFragment;
import app.featurerequest.list.FeaturesListFragment;
import app.featurerequest.main.FeaturesMainFragment;
import feature.request.NewFeatureFragment;
import server.FeatureRequestHandlers;
import server.StandInServer;
import ui.prompt.PromptOption;

/**
 * Feature requests: from the home screen the prompt's "Request a feature" opens the
 * feature-requests screen, which lists the stand-in's requests with status, date and votes (a vote
 * reaches the stand-in) and a request's comments (one added reaches the stand-in and shows); its
 * "Add" opens the form; a blank title shows the form's own error and
 * sends nothing; a title and an e-mail go to the stand-in, the thanks screen follows and the list
 * shows the new request; with the server gone the form stays with what was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureRequestFlowTest {
    /**
     * Created in openFeatureRequests and stopped after each test. It stays null when a test fails
     * before that point, which is why stop() checks it.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** From the app's start: the prompt's "Request a feature" opens the feature-requests screen. */
    private FeaturesRequestActivity openFeatureRequests() throws Exception {
        // These lists are static, so without clearing, entries from an earlier test would still be
        // there and break size checks such as REQUESTS.size() being 0.
        FeatureRequestHandlers.REQUESTS.clear();
        FeatureRequestHandlers.VOTES.clear();
        FeatureRequestHandlers.COMMENTS.clear();
        server = new StandInServer(StandInServer.defaultDataFile());
        // launch is given the server and must return the home screen, a NavigationBaseActivity;
        // the test stops here otherwise.
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        Application app = RuntimeEnvironment.getApplication();
        // Drops intents queued while the app launched, so the next getNextStartedActivity call
        // returns the one show() starts.
        shadowOf(app).clearNextStartedActivities();
        Instabug.show();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(com.instabug.library.R.id.instabug_prompt_options_list_view);
        // Stays -1 if no row's title matches. With several matches the last one wins, as the loop
        // does not break.
        int position = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Request a feature".equals(((PromptOption) options.getAdapter().getItem(i)).title)) {
                position = i;
            }
        }
        assertTrue("no Request a feature option", position >= 0);
        // Clicks the found row, passing its index as both position and id.
        options.performItemClick(null, position, position);
        // Runs work the click posted to the main thread, so the intent for the next screen is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The picked option must start FeaturesRequestActivity. opened is then used to build that
        // activity and take it through setup().
        assertEquals(FeaturesRequestActivity.class.getName(), opened.getComponent().getClassName());
        FeaturesRequestActivity screen = Robolectric.buildActivity(FeaturesRequestActivity.class, opened).setup().get();
        // Idles again so fragment transactions and posts made during setup() have run before the
        // screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The requests page 0 once its rows (GET /feature_reqs) are shown. */
    private static FeaturesListFragment requests(FeaturesRequestActivity screen, int atLeast) throws Exception {
        // The main fragment sits in fragment_container and its pager's page 0 is the requests
        // list. The cast fails if another fragment is there.
        FeaturesMainFragment main = (FeaturesMainFragment) screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container);
        FeaturesListFragment list = (FeaturesListFragment) main.pagerAdapter.getPage(0);
        // Polls every 100 ms for up to 30 s while rows is not yet created or holds fewer than
        // atLeast children, idling the main looper each round. It returns either way, so callers
        // assert the count themselves; with atLeast 2 the loop ends once the second row is added.
        long deadline = System.currentTimeMillis() + 30_000;
        while ((list.rows == null || list.rows.getChildCount() < atLeast) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /**
     * Returns the text of the row's child at index. The row must be a ViewGroup and that child a
     * TextView, or the cast throws.
     */
    private static String text(android.view.View row, int index) {
        return ((android.widget.TextView) ((android.view.ViewGroup) row).getChildAt(index)).getText().toString();
    }

    @Test
    public void theRequestsAreListedWithStatusDateAndVotes() throws Exception {
        FeaturesRequestActivity screen = openFeatureRequests();
        // Row children by index, as the assertions read them: 0 title, 1 description, 2 status, 3
        // date, 4 vote button.
        FeaturesListFragment list = requests(screen, 2);
        assertEquals(2, list.rows.getChildCount());
        android.view.View first = list.rows.getChildAt(0);
        assertEquals("Pay at the pump from the app", text(first, 0));
        // The description is clamped with a trailing "... Read more". The message argument shows
        // the actual text if the check fails.
        assertTrue(text(first, 1), text(first, 1).endsWith("... Read more"));
        assertEquals("Planned", text(first, 2));
        assertEquals("Completed", text(list.rows.getChildAt(1), 2));
        assertTrue(text(first, 3), text(first, 3).length() > 0);
        // "Read more" shows the whole description.
        android.widget.TextView description = (android.widget.TextView) ((android.view.ViewGroup) first).getChildAt(1);
        android.text.Spanned clamped = (android.text.Spanned) description.getText();
        // Calls the first ClickableSpan of the clamped text directly. Afterwards the text is
        // expected to end with "too. Read less", which is the whole description.
        clamped.getSpans(0, clamped.length(), android.text.style.ClickableSpan.class)[0].onClick(description);
        assertTrue(text(first, 1), text(first, 1).endsWith("too. Read less"));
        // A vote counts at once and reaches the stand-in.
        Button votes = (Button) ((android.view.ViewGroup) first).getChildAt(4);
        // The count goes from 12 to 13 as soon as the click is handled, before the vote has
        // reached the server.
        assertEquals("12", votes.getText().toString());
        votes.performClick();
        assertEquals("13", votes.getText().toString());
        long deadline = System.currentTimeMillis() + 30_000;
        // The vote reaches the server off the main thread, so VOTES is polled, without idling the
        // looper, until it has an entry or 30 s pass.
        while (FeatureRequestHandlers.VOTES.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // Exactly one entry, recorded as the method followed by the request's id 7001.
        assertEquals("[POST 7001]", FeatureRequestHandlers.VOTES.toString());
    }

    @Test
    public void aRequestsCommentsAreShownAndOneIsAdded() throws Exception {
        FeaturesRequestActivity screen = openFeatureRequests();
        FeaturesListFragment list = requests(screen, 2);
        ((android.view.ViewGroup) list.rows.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeatureCommentsFragment comments = (FeatureCommentsFragment) screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container);
        // Clicking the first row's title opens the comments fragment in the same container for
        // that request, whose id is 7001.
        assertEquals(7001L, comments.featureId);
        awaitComments(comments, 2);
        assertTrue(text(comments.comments, 0), text(comments.comments, 0).startsWith("Dana: Yes please, and with points too. ("));

        // A blank comment: the field's error, nothing sent.
        comments.send.performClick();
        // Sending with an empty input sets the field's error and sends nothing; the COMMENTS size
        // of 1 below confirms the blank send was not recorded.
        assertEquals("This field is required", String.valueOf(comments.input.getError()));
        comments.input.setText("Count me in");
        comments.send.performClick();
        // Waits for a third row: the two stored comments plus the one just sent.
        awaitComments(comments, 3);
        assertEquals(1, FeatureRequestHandlers.COMMENTS.size());
        assertTrue(text(comments.comments, 2), text(comments.comments, 2).contains("Count me in"));
    }

    /**
     * Polls for up to 30 s until at least count rows show, then requires exactly count rows, so a
     * fourth row while waiting for 3 fails the test.
     */
    private static void awaitComments(FeatureCommentsFragment comments, int count) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (comments.comments.getChildCount() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, comments.comments.getChildCount());
    }

    @Test
    public void withTheServerGoneTheFormStaysWithWhatWasTyped() throws Exception {
        FeaturesRequestActivity screen = openFeatureRequests();
        Application app = RuntimeEnvironment.getApplication();
        requests(screen, 2);
        ((Button) ((android.view.ViewGroup) screen.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewFeatureFragment form = (NewFeatureFragment) screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container);
        form.titleInput.setText("Pay with points");
        form.emailInput.setText("user@example.com");
        // Stopping the server after the form is filled makes the send fail while the title and
        // e-mail stay in the fields.
        server.stop();
        // Cleared so that the null check below means the click started no activity, such as the
        // thanks screen.
        shadowOf(app).clearNextStartedActivities();
        form.positiveButton.performClick();
        // F0's dialog must already show when the click returns, before any response; the loop then
        // waits for it to close.
        assertTrue(screen.F0.isDialogShowing());
        long deadline = System.currentTimeMillis() + 30_000;
        while (screen.F0.isDialogShowing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The progress dialog goes; no thanks, the form keeps the title.
        assertTrue(!screen.F0.isDialogShowing());
        // No intent was started, the same form is still in the container with its title, and
        // REQUESTS stayed empty.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(form, screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container));
        assertEquals("Pay with points", form.titleInput.getText().toString());
        assertEquals(0, FeatureRequestHandlers.REQUESTS.size());
    }

    @Test
    public void aNewFeatureRequestIsCheckedAndSent() throws Exception {
        FeaturesRequestActivity screen = openFeatureRequests();
        Application app = RuntimeEnvironment.getApplication();
        requests(screen, 2);

        // "Add" opens the form.
        Button add = (Button) ((android.view.ViewGroup) screen.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        // The first child of the first fragment's view is the Add button. Clicking it and idling
        // puts NewFeatureFragment into fragment_container.
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewFeatureFragment form = (NewFeatureFragment) screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container);
        assertNotNull(form);

        // A title typed and cleared: the form's own error, and the "Add" action sends nothing.
        form.titleInput.setText("x");
        // Setting the title and then clearing it changes the field to empty. The test expects
        // titleLayout's error right after that, with no idle in between.
        form.titleInput.setText("");
        assertEquals("This field is required", String.valueOf(form.titleLayout.getError()));
        form.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives a send started off the main thread 300 ms to reach the server before asserting
        // that nothing arrived.
        Thread.sleep(300);
        assertEquals(0, FeatureRequestHandlers.REQUESTS.size());

        form.titleInput.setText("Pay with points");
        form.emailInput.setText("user@example.com");
        // With a title and an e-mail filled in, the Add action is expected to be enabled.
        assertTrue(form.positiveButton.isEnabled());
        form.positiveButton.performClick();
        Intent thanks = null;
        long deadline = System.currentTimeMillis() + 30_000;
        // Polls until the thanks screen's intent is recorded or 30 s pass. Each round idles the
        // main looper so the response handling posted there runs.
        while (thanks == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            thanks = shadowOf(app).getNextStartedActivity();
        }
        // Exactly one stored request, and its recorded text includes the typed title.
        assertEquals(1, FeatureRequestHandlers.REQUESTS.size());
        assertTrue(FeatureRequestHandlers.REQUESTS.get(0), FeatureRequestHandlers.REQUESTS.get(0).contains("Pay with points"));
        assertNotNull(thanks);
        assertEquals(ThanksActivity.class.getName(), thanks.getComponent().getClassName());
        // Back on the requests, the new one is listed.
        FeaturesListFragment list = requests(screen, 3);
        // The list has grown to three rows, and the new request is expected last, at index 2,
        // after the two from the data file.
        assertEquals("Pay with points", text(list.rows.getChildAt(2), 0));
    }

    @Test
    public void theFormsCloseIconGoesBackToTheRequests() throws Exception {
        FeaturesRequestActivity screen = openFeatureRequests();
        requests(screen, 2);
        ((Button) ((android.view.ViewGroup) screen.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewFeatureFragment form = (NewFeatureFragment) screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container);
        form.titleInput.setText("Pay with points");

        // The toolbar's close icon (its first action): back on the requests, nothing sent.
        android.view.View close = ((android.view.ViewGroup) ((android.view.ViewGroup) form.getView()).getChildAt(0)).getChildAt(0);
        // Child 0 of the form's first child is the close action, identified by its content
        // description.
        assertEquals("Close", String.valueOf(close.getContentDescription()));
        // performClick returns true only when a click listener was attached and called.
        assertTrue(close.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the container holds the requests fragment again and REQUESTS is still
        // empty.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container) instanceof FeaturesMainFragment);
        assertEquals(0, FeatureRequestHandlers.REQUESTS.size());
    }
}
