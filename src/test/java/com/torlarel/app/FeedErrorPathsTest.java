/*
 * Exercises the offers feed's failure and edge cases by rewriting the offers JSON before each
 * launch. server(edit) reads stubs/server/offers.json, applies the test's edit, writes the result
 * to a temp file and points the standin.offers system property at it. It does this before building
 * the StandInServer, so the property is set when the constructor runs. stop() clears that property
 * so later tests read the default data. feed() finds the feed fragment and dialogTexts() gathers
 * the texts of showing dialogs, which the tests compare against the expected messages.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.discounts.ui.DiscountFeedFragment;
import server.StandInServer;

/**
 * The offers feed's error paths: an empty page, a server error on the feed, an offer the server refuses as expired;
 * an item of an unknown type, the loyalty home page's header.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedErrorPathsTest {

    private static final String SNAG = "Sorry, we\u2019re experiencing a communication error at this time. Please try again.";

    private StandInServer server;

    @After
    public void stop() {
        // Cleared even when no server was built, so an edited data file never leaks into a later
        // test in the same JVM.
        System.clearProperty("standin.offers");
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app against the stand-in with its offers data changed by edit. */
    private FragmentActivity start(Consumer<JsonObject> edit) throws Exception {
        return (FragmentActivity) StartApp.launch(server(edit));
    }

    /**
     * Stores the server in the field and also returns it, so a caller can edit server.data before
     * launching the app itself.
     */
    private StandInServer server(Consumer<JsonObject> edit) throws Exception {
        JsonObject offers = JsonParser.parseString(Files.readString(new File("stubs/server/offers.json").toPath(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(offers);
        File file = File.createTempFile("offers", ".json");
        // The temp file is removed only when the JVM exits, so it outlives the server that reads
        // it.
        file.deleteOnExit();
        Files.write(file.toPath(), offers.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.offers", file.getPath());
        return server = new StandInServer(StandInServer.defaultDataFile());
    }

    /**
     * Returns the first DiscountFeedFragment in the manager's list without checking its view.
     * Throwing AssertionError reports a missing feed as a test failure rather than an error.
     */
    private static DiscountFeedFragment feed(FragmentActivity shown) {
        for (Fragment f : shown.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFeedFragment) {
                return (DiscountFeedFragment) f;
            }
        }
        throw new AssertionError("the home tab shows no feed");
    }

    /** The texts of the dialogs shown so far. */
    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // getShownDialogs can include dialogs that have since been dismissed, so only dialogs
        // still showing and with a window contribute texts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                OfferDetailTest.texts(d.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    @Test
    public void anEmptyPageShowsNoRowsAndNoError() throws Exception {
        FragmentActivity shown = start(o -> {
            JsonObject pages = o.getAsJsonObject("pages");
            // Puts the "empty" page's JSON element under "home" as well, so the home request
            // serves that page's content.
            pages.add("home", pages.get("empty"));
        });
        DiscountFeedFragment feed = feed(shown);
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/pages/home")));
        assertEquals(0, feed.mAdapter.getItemCount());
        // dialogTexts is called twice: once to build the failure message and once for the check
        // itself.
        assertFalse(dialogTexts().toString(), dialogTexts().contains(SNAG));
    }

    @Test
    public void aServerErrorOnTheFeedShowsTheCommunicationError() throws Exception {
        // Adds an error_status of 500 to the home page entry. The test then expects no rows and
        // the snag dialog.
        FragmentActivity shown = start(o -> o.getAsJsonObject("pages").getAsJsonObject("home").addProperty("error_status", 500));
        DiscountFeedFragment feed = feed(shown);
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/pages/home")));
        assertEquals(0, feed.mAdapter.getItemCount());
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("We hit a snag!") && texts.contains(SNAG));
        // Its icon shows.
        android.widget.ImageView icon = ShadowDialog.getLatestDialog().findViewById(R.id.rlProgress);
        // Polls for up to 100 rounds, each advancing the looper 100 ms and sleeping 50 ms, until
        // the icon has a drawable.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void anItemOfATypeTheAppDoesNotKnowGetsAnEmptyRow() throws Exception {
        // Replaces the first home item with a type the adapter has no dedicated row for.
        FragmentActivity shown = start(o -> o.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonArray("items")
                .set(0, JsonParser.parseString("{\"type\": \"coming_soon\"}")));
        RecyclerView list = (RecyclerView) feed(shown).binding.closeView;
        // The unknown type still gets a holder at position 0. Its empty_card view must exist here,
        // or the call on a null view throws, and it must be hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.empty_card).getVisibility());
    }

    @Test
    public void theLoyaltyHomePageShowsItsHeaderAndOffers() throws Exception {
        // The first tab opens page 7, the app config's home page, a loyalty page.
        server(o -> {
            // The same JsonObject is added under key "7", so page 7 carries the home page's items
            // with loyalty set to true.
            JsonObject home = o.getAsJsonObject("pages").getAsJsonObject("home");
            home.getAsJsonObject("layout").addProperty("loyalty", true);
            o.getAsJsonObject("pages").add("7", home);
        });
        // These edits to server.data come after the server is built and before StartApp.launch,
        // the only order the test uses.
        JsonObject version = server.data.getAsJsonObject("app_version");
        version.getAsJsonObject("app_config").addProperty("home_page_id", 7);
        version.getAsJsonObject("features").getAsJsonArray("primary").get(0).getAsJsonObject().addProperty("route", "7");
        DiscountFeedFragment feed = feed((FragmentActivity) StartApp.launch(server));
        // Its header takes the compact scene, and the page's offers show.
        assertNotNull(feed.collapsibleToolbar.getScene());
        // Eight rows are expected from the home items copied to page 7.
        assertEquals(8, feed.mAdapter.getItemCount());
    }

    @Test
    public void anOfferExpiredAtTheServerIsRefusedWithItsMessage() throws Exception {
        // The page shows offer 101 open (its answer ends in the future), but at the server it has
        // since ended: its stored end_time has passed.
        FragmentActivity shown = start(o -> o.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonArray("items")
                .get(1).getAsJsonObject().getAsJsonObject("discount").getAsJsonObject("statistics")
                .addProperty("end_time", 1700000000L));
        RecyclerView list = (RecyclerView) feed(shown).binding.closeView;
        View card = null;
        // Scans only the attached children, so the redeem card must be in a row that has been laid
        // out.
        for (int i = 0; i < list.getChildCount() && card == null; i++) {
            card = list.getChildAt(i).findViewById(R.id.feed_discount_redeem_card);
        }
        assertNotNull("an offer row shows", card);
        assertTrue(card.performClick());
        // Waits for up to 600 rounds of 100 ms looper time and 50 ms real sleep for the expired
        // message to appear in a dialog.
        for (int i = 0; i < 600 && !dialogTexts().contains("This offer has expired."); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Confirms the redeem request was sent, so the message follows the server's answer rather
        // than a check made before the request.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/discounts/redeemDiscount")));
        // The refused redeem opens no redeem screen; the server's message shows.
        assertNull(shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment"));
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("This offer has expired."));
    }
}
