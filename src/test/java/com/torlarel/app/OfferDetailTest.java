/*
 * Checks the offer details screens under Robolectric. Each test launches the app against its own
 * StandInServer and polls the main looper with settle until the wanted fragment, view or request
 * appears. openFirstOffer clicks the first feed row that holds a feed_discount_card and returns
 * the fragment tagged discount_comment_fragment. Compact offers are opened through
 * OfferActionsTest.inRowShowing and end up in offer_details_fragment. The checks walk the view
 * tree with texts and commentShowing, and texts is shared with the other two test classes.
 * Requests are matched by exact path in server.received.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.discounts.ui.DiscountFeedFragment;
import server.StandInServer;

/**
 * Offer detail: a tap on an offer of the home feed opens its details with fine print and
 * comments, a guest is sent to sign up from there; a compact offer opens the offer detail screen whose
 * "Add Offer" button clips it; a comment posted from the details is listed on the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void tappingAnOfferShowsItsDetailsAndComments() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        Fragment details = openFirstOffer(shown);
        assertNotNull("the offer's details show", details);
        // Comments can arrive after the details view exists, so the test waits for the comment row
        // before it reads any text.
        settle(() -> commentShowing(details.getView(), "Worked great.") != null);
        // The request path carries the store and discount ids of the first feed offer, so it also
        // confirms which offer was opened.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/stores/12/discounts/101/comments")));
        List<String> texts = new ArrayList<>();
        texts(details.getView(), texts);
        assertTrue(texts.toString(), texts.contains("One per visit."));
        assertTrue(texts.toString(), texts.contains("Worked great."));
        // A signed-in user's Redeem button and comment entry show their words; Sign Up stays hidden.
        TextView redeem = details.getView().findViewById(R.id.dd_third_button);
        // The && requires both a visible button and the exact text "Redeem"; either failing fails
        // the assertion.
        assertTrue(redeem.getVisibility() == View.VISIBLE && "Redeem".contentEquals(redeem.getText()));
        assertEquals(View.GONE, details.getView().findViewById(R.id.dd_second_button).getVisibility());
        assertEquals("Add a comment", String.valueOf(((TextView) details.getView().findViewById(R.id.dd_fine_print_hint)).getText()));
        // The offer ends in a little over two days: the details count down to it.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Ends in 2d ")));
        // An upvote on a comment counts at the server and on the row (3 votes -> 4).
        com.torlarel.app.listItem.CommentItem comment = commentShowing(details.getView(), "Worked great.");
        assertTrue(comment.upvoteButton.performClick());
        // Waits for both the request to the comment's path and the count reaching "4", since the
        // request and the UI update can land in different looper rounds.
        settle(() -> server.received.stream().anyMatch(r -> r.path.equals("/v2/comments/1"))
                && "4".contentEquals(comment.voteCountText.getText()));
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/comments/1")));
        assertTrue(String.valueOf(comment.voteCountText.getText()), "4".contentEquals(comment.voteCountText.getText()));
    }

    @Test
    public void aPostedCommentIsListedOnTheOffer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        Fragment details = openFirstOffer(shown);
        assertNotNull("the offer's details show", details);
        // Clicking the fine print hint should open the comment screen, which is found by its tag
        // submit_comment_fragment.
        assertTrue(details.getView().findViewById(R.id.dd_fine_print_hint).performClick());
        settle(() -> shown.getSupportFragmentManager().findFragmentByTag("submit_comment_fragment") != null
                && shown.getSupportFragmentManager().findFragmentByTag("submit_comment_fragment").getView() != null);
        com.torlarel.app.fragment.CommentFragment comment =
                (com.torlarel.app.fragment.CommentFragment) shown.getSupportFragmentManager().findFragmentByTag("submit_comment_fragment");
        // Text is written straight into the binding's input field, with no key events, and the
        // submit button then sends it.
        comment.getBinding().commentInput.setText("Bought three, all fizzy.");
        assertTrue(comment.getBinding().submitButton.performClick());
        // Posted: the comment screen closes, and the offer's comments, loaded again, list it.
        settle(() -> shown.getSupportFragmentManager().findFragmentByTag("submit_comment_fragment") == null);
        assertNull(shown.getSupportFragmentManager().findFragmentByTag("submit_comment_fragment"));
        // Calls the refresh directly instead of simulating a swipe. The cast holds only if
        // openFirstOffer returned a DiscountDetailsFragment; otherwise this throws a
        // ClassCastException.
        new com.torlarel.app.fragment.RefreshCallback((com.torlarel.app.fragment.DiscountDetailsFragment) details).onRefresh();
        settle(() -> commentShowing(details.getView(), "Bought three, all fizzy.") != null);
        assertNotNull(commentShowing(details.getView(), "Bought three, all fizzy."));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * CommentItem whose comment text equals the given text exactly. It returns null when there is
     * none, which settle treats as "not yet".
     */
    private static com.torlarel.app.listItem.CommentItem commentShowing(View view, String text) {
        if (view instanceof com.torlarel.app.listItem.CommentItem
                && text.contentEquals(((com.torlarel.app.listItem.CommentItem) view).commentText.getText())) {
            return (com.torlarel.app.listItem.CommentItem) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.torlarel.app.listItem.CommentItem found = commentShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aGuestIsSentToSignUpFromTheDetails() throws Exception {
        // Set before the server and the app start so that it is in place for the whole launch. The
        // finally block clears it even when an assertion fails, so it doesn't carry over into
        // later tests.
        System.setProperty("start.device", "guest-device");
        try {
            server = new StandInServer(StandInServer.defaultDataFile());
            FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
            Fragment details = openFirstOffer(shown);
            assertNotNull("the offer's details show", details);
            // A guest sees the sign-in button where a user sees redeem; it leads to LoginSignUpActivity.
            View signIn = details.getView().findViewById(R.id.btn_dialog_confirm);
            // Because of the short-circuit, the button is clicked only if it is visible;
            // performClick returns true only when a click listener is set.
            assertTrue(signIn.getVisibility() == View.VISIBLE && signIn.performClick());
            // Takes the next intent that the shadow activity recorded from startActivity, or null
            // if none was started.
            android.content.Intent next = shadowOf(shown).getNextStartedActivity();
            assertNotNull(next);
            assertTrue(next.getComponent().getClassName().endsWith("LoginSignUpActivity"));
        } finally {
            System.clearProperty("start.device");
        }
    }

    @Test
    public void aCompactOfferShowsItsDetailsAndIsAddedFromThere() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // A tap on a compact offer (not on its Add box) opens the offer detail screen.
        assertTrue(OfferActionsTest.inRowShowing(shown, "2 for $5 chips", 0).performClick());
        // Waits for both the fragment tag and its view, because the transaction and the view
        // creation happen on later looper passes.
        settle(() -> shown.getSupportFragmentManager().findFragmentByTag("offer_details_fragment") != null
                && shown.getSupportFragmentManager().findFragmentByTag("offer_details_fragment").getView() != null);
        Fragment details = shown.getSupportFragmentManager().findFragmentByTag("offer_details_fragment");
        assertNotNull("the offer detail screen shows", details);
        List<String> texts = new ArrayList<>();
        texts(details.getView(), texts);
        assertTrue(texts.toString(), texts.contains("Clip to use at checkout."));
        TextView add = details.getView().findViewById(R.id.od_add_button);
        assertTrue("Add Offer".contentEquals(add.getText()));
        // The button's label is expected to change from "Add Offer" to "Offer Added" once the clip
        // goes through, and the wait below polls for that together with the request.
        assertTrue(add.performClick());
        settle(() -> server.received.stream().anyMatch(r -> r.path.equals("/v2/discounts/saveCompact"))
                && "Offer Added".contentEquals(add.getText()));
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/discounts/saveCompact")));
        assertTrue(String.valueOf(add.getText()), "Offer Added".contentEquals(add.getText()));
    }

    @Test
    public void theOfferDetailScreenRecreatedAfterARotationKeepsItsOffer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        assertTrue(OfferActionsTest.inRowShowing(shown, "2 for $5 chips", 0).performClick());
        settle(() -> shown.getSupportFragmentManager().findFragmentByTag("offer_details_fragment") != null
                && shown.getSupportFragmentManager().findFragmentByTag("offer_details_fragment").getView() != null);
        // The rest of the test uses only the fragment returned here, so the text and the Add
        // button are read from the recreated instance.
        Fragment details = StartApp.recreate(shown.getSupportFragmentManager().findFragmentByTag("offer_details_fragment"));
        List<String> texts = new ArrayList<>();
        texts(details.getView(), texts);
        assertTrue(texts.toString(), texts.contains("Clip to use at checkout."));
        TextView add = details.getView().findViewById(R.id.od_add_button);
        assertTrue(add.performClick());
        // Polls on the label alone, then still asserts that the saveCompact request reached the
        // server.
        settle(() -> "Offer Added".contentEquals(add.getText()));
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/discounts/saveCompact")));
        assertTrue(String.valueOf(add.getText()), "Offer Added".contentEquals(add.getText()));
    }

    /**
     * Same bound as in the other test classes: up to 600 rounds of 100 ms of looper time plus 50
     * ms of real sleep, returning silently on timeout.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Taps the first offer row of the home feed and returns the details fragment it opens. */
    static Fragment openFirstOffer(FragmentActivity shown) throws Exception {
        // The loop has no break, so if several DiscountFeedFragment instances are attached the
        // last one wins, whereas OfferActionsTest.feedList takes the first.
        DiscountFeedFragment feed = null;
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFeedFragment) {
                feed = (DiscountFeedFragment) f;
            }
        }
        assertNotNull(feed);
        RecyclerView list = (RecyclerView) feed.binding.closeView;
        View card = null;
        // Searches only the rows that are attached now, without scrolling, and stops at the first
        // row that contains a feed_discount_card. Rows without that card, such as compact offers,
        // are skipped.
        for (int i = 0; i < list.getChildCount() && card == null; i++) {
            card = list.getChildAt(i).findViewById(R.id.feed_discount_card);
        }
        assertNotNull("an offer row shows", card);
        assertTrue(card.performClick());
        // The details fragment is returned only after it is attached and its view exists. If the
        // wait times out, the lookup may return null, and the callers assert on that.
        settle(() -> shown.getSupportFragmentManager().findFragmentByTag("discount_comment_fragment") != null
                && shown.getSupportFragmentManager().findFragmentByTag("discount_comment_fragment").getView() != null);
        return shown.getSupportFragmentManager().findFragmentByTag("discount_comment_fragment");
    }

    /**
     * Appends, in depth-first preorder, the text of every TextView (including subclasses such as
     * Button) to the caller's list. The list grows across calls, so callers pass in a new one each
     * time.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
