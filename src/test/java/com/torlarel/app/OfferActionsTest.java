/*
 * Checks what a user does with offers from the home feed, under Robolectric. Each test launches
 * the app against a new StandInServer through start. It finds a view in a feed row with
 * inRowShowing, clicks it, and polls with settle until both the server's received log and the UI
 * show the result. asked is true once any request with that exact path has arrived, however many
 * there were. feedList and inRowShowing are package-visible so that OfferDetailTest can reuse
 * them. The @After stop shuts down the server that start stored in the field.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.discounts.ui.DiscountFeedFragment;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.CouponRedeemFragment;
import server.StandInServer;

/**
 * What a user does with an offer from the home feed: clip a compact offer, share an offer
 * from its details, report a redeemed offer that was not accepted; each reaches the stand-in, and a
 * received report shows the dialog's feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferActionsTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private FragmentActivity start() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        return (FragmentActivity) StartApp.launch(server);
    }

    /**
     * Up to 600 rounds, each moving the main looper on by 100 ms and sleeping 50 ms so that server
     * replies on other threads can arrive. It returns silently on timeout and leaves the failure
     * to the assertions that follow.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Matches the full path exactly; query strings or other paths don't count.
     */
    private boolean asked(String path) {
        return server.received.stream().anyMatch(r -> r.path.equals(path));
    }

    /**
     * Returns the list of the first DiscountFeedFragment found. When none is shown it throws an
     * AssertionError with a message rather than failing later on a null.
     */
    static RecyclerView feedList(FragmentActivity shown) {
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFeedFragment) {
                return (RecyclerView) ((DiscountFeedFragment) f).binding.closeView;
            }
        }
        throw new AssertionError("the home tab shows no feed");
    }

    /** The view of that id (0: the row) in the feed row that shows the text, scrolling the feed to it. */
    static View inRowShowing(FragmentActivity shown, String text, int id) throws InterruptedException {
        // A RecyclerView has children only for the rows it has laid out, so this scrolls to each
        // position in turn. It then idles and forces a measure and layout at a fixed 1080 by 1920
        // so the rows for that position are bound before its children are read.
        RecyclerView list = feedList(shown);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Checks every attached child, not only the one at the current position, and returns
            // the first match in child order. With id 0 it returns the row; otherwise the row must
            // hold both the text and a view with that id. Example: "2 for $5 chips" with
            // R.id.addCheckBox returns that row's add box.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                List<String> texts = new ArrayList<>();
                OfferDetailTest.texts(row, texts);
                if (texts.contains(text) && (id == 0 || row.findViewById(id) != null)) {
                    return id == 0 ? row : row.findViewById(id);
                }
            }
        }
        // Reached only after every adapter position has been scrolled to without a match.
        throw new AssertionError("no feed row shows " + text);
    }

    @Test
    public void clippingACompactOfferSavesItAtTheServer() throws Exception {
        FragmentActivity shown = start();
        View add = inRowShowing(shown, "2 for $5 chips", R.id.addCheckBox);
        assertTrue(add.performClick());
        // Waits for both the request and the "Added" label, since the two need not arrive in the
        // same looper round.
        settle(() -> asked("/v2/discounts/saveCompact") && "Added".contentEquals(((TextView) add).getText()));
        assertTrue(asked("/v2/discounts/saveCompact"));
        assertTrue("the row shows the offer added", "Added".contentEquals(((TextView) add).getText()));
    }

    @Test
    public void sharingAnOfferFromItsDetailsTellsTheServer() throws Exception {
        FragmentActivity shown = start();
        assertNotNull(OfferDetailTest.openFirstOffer(shown));
        // The details' toolbar share action opens the share screen for this offer.
        View shareIcon = (View) ((NavigationBaseActivity) shown).toolbar.binding.closeView;
        assertEquals(View.VISIBLE, shareIcon.getVisibility());
        assertTrue(shareIcon.performClick());
        // Fragment transactions commit on a later looper pass and the view is created after that,
        // so the wait needs both the tag and a non-null view before the share screen is used.
        settle(() -> shown.getSupportFragmentManager().findFragmentByTag("share_fragment") != null
                && shown.getSupportFragmentManager().findFragmentByTag("share_fragment").getView() != null);
        Fragment share = shown.getSupportFragmentManager().findFragmentByTag("share_fragment");
        assertNotNull("the share screen shows", share);
        assertTrue(share.getView().findViewById(R.id.share_email).performClick());
        settle(() -> asked("/v2/users/me/share"));
        assertTrue(asked("/v2/users/me/share"));
    }

    @Test
    public void reportingARedeemedOfferTellsTheServer() throws Exception {
        FragmentActivity shown = start();
        // Clicking the redeem card of the "$1 off coffee" row should add a fragment tagged
        // redeem_fragment, and the cast below relies on that tag holding a CouponRedeemFragment.
        assertTrue(inRowShowing(shown, "$1 off coffee", R.id.feed_discount_redeem_card).performClick());
        settle(() -> shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment") != null);
        CouponRedeemFragment redeem = (CouponRedeemFragment) shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment");
        assertNotNull(redeem);
        // "Coupon Not Accepted" opens the report dialog; a reason is picked and sent.
        assertEquals("Coupon Not Accepted", redeem.binding.secondaryButton.getText().toString());
        assertTrue(redeem.binding.secondaryButton.performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup reasons = dialog.findViewById(R.id.discountDetailDialogRadioGroup);
        ((RadioButton) reasons.getChildAt(1)).performClick();
        assertTrue(((RadioButton) reasons.getChildAt(1)).isChecked());
        assertTrue(dialog.findViewById(R.id.discountDetailDialogBtnSubmit).performClick());
        settle(() -> asked("/v2/users/me/reportDiscount"));
        assertTrue(asked("/v2/users/me/reportDiscount"));
        // The ticket received (the server's 409) turns the dialog to its feedback: its cancel button goes.
        settle(() -> dialog.findViewById(R.id.dialogCancelReportBtn).getVisibility() == View.GONE);
        assertEquals(View.GONE, dialog.findViewById(R.id.dialogCancelReportBtn).getVisibility());
        // It shows the app config's feedback title, copy and button.
        assertEquals("Thanks for letting us know", ((TextView) dialog.findViewById(R.id.tv_sheet_radio_group_title)).getText().toString());
        assertEquals("We received your report and will look into it.", ((TextView) dialog.findViewById(R.id.tvResponse)).getText().toString());
        assertEquals("Close", ((TextView) dialog.findViewById(R.id.discountDetailDialogBtnSubmit)).getText().toString());
    }
}
