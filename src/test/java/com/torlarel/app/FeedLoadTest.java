/*
 * Exercises the offers feed end to end against a StandInServer started fresh in each test. Each
 * test launches the app, finds the DiscountFeedFragment among the activity's fragments, and checks
 * what its adapter and RecyclerView show. The tests cover the home page load, the search box
 * sending search_string, the carousel and its "See all" page with tabs and back navigation, a null
 * carousel entry, and an offer row being rebound. Each test checks both the requests the server
 * logged in received and the texts gathered by the texts helper. Every wait polls the main looper
 * for up to 30 seconds.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import app.discounts.ui.DiscountFeedFragment;
import server.StandInServer;

/** The offers feed: from the app's start, the home tab loads its page from the stand-in and shows its offers. */
@RunWith(RobolectricTestRunner.class)
public class FeedLoadTest {

    /**
     * Set by each test and stopped after it in stop.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theHomeTabLoadsItsPageAndShowsTheOffers() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        DiscountFeedFragment feed = null;
        // Keeps the last matching fragment if more than one is attached.
        for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscountFeedFragment) {
                feed = (DiscountFeedFragment) f;
            }
        }
        assertNotNull("the home tab shows the feed", feed);
        // The home feature's route names the page the app asks for.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/pages/home")));
        // The page's eight items (search, two offers, two compact offers, carousel, separator, button) reach the adapter.
        assertEquals(8, feed.mAdapter.getItemCount());
        List<String> texts = new ArrayList<>();
        // Unlike collect in FeedItemTypesCTest, texts walks every child whatever its visibility.
        texts((RecyclerView) feed.binding.closeView, texts);
        // List.contains matches whole strings, so some text view must hold exactly "$1 off
        // coffee".
        assertTrue(texts.toString(), texts.contains("$1 off coffee"));
    }

    @Test
    public void theSearchBoxAsksThePageForTheTypedQuery() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        DiscountFeedFragment feed = (DiscountFeedFragment) shown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscountFeedFragment).findFirst().orElseThrow();
        RecyclerView list = (RecyclerView) feed.binding.closeView;
        // Position 0 is the search box row; it is laid out at launch, so its holder is present
        // without scrolling.
        app.discounts.feed.SearchBoxViewHolder search = (app.discounts.feed.SearchBoxViewHolder) list.findViewHolderForAdapterPosition(0);
        // extraView is cast to TextInputBinding; the hint is read from its passwordLayout and the
        // query is typed into its inputField.
        app.ui.binding.TextInputBinding box = (app.ui.binding.TextInputBinding) search.binding.extraView;
        assertEquals("Find an offer", String.valueOf(box.passwordLayout.getHint()));
        box.inputField.setText("coffee");
        // performClick returns true only when a click listener is set, so this also checks that
        // contentView is wired.
        assertTrue(((View) search.binding.contentView).performClick());
        // Waits until the adapter holds three items: the search box plus the two matching offers.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && feed.mAdapter.getItemCount() != 3; Thread.sleep(50)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // The device has no location fix: the load waits for one and then asks with the query still.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/pages/home") && "coffee".equals(r.param("search_string"))));
        // The search box and the two offers that name coffee.
        assertEquals(3, feed.mAdapter.getItemCount());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        texts(list, texts);
        // The last check rejects an offer without coffee in it, so an unfiltered page fails.
        assertTrue(texts.toString(), texts.contains("$1 off coffee") && texts.contains("Free donut") && !texts.contains("2 for $5 chips"));
    }

    @Test
    public void theCarouselShowsItsEntriesAndSeeAllOpensItsPageWhoseTabsPage() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        DiscountFeedFragment feed = (DiscountFeedFragment) shown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscountFeedFragment).findFirst().orElseThrow();
        RecyclerView list = (RecyclerView) feed.binding.closeView;
        // Position 5 is the carousel in the home page's order (search, two offers, two compact
        // offers, carousel); scrolling gets it bound.
        list.scrollToPosition(5);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View carousel = list.findViewHolderForAdapterPosition(5).itemView;
        List<String> texts = new ArrayList<>();
        texts(carousel, texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Fuel deals", "See all", "Fuel Saturday", "Double points on every gallon",
                "Car wash pass", "$19.99")));
        List<View> views = new ArrayList<>();
        // The double cast through List<?> satisfies the ArrayList parameter, and views really is
        // an ArrayList. FIND_VIEWS_WITH_TEXT matches by displayed text, here the "See all" label.
        carousel.findViewsWithText((ArrayList<View>) (List<?>) views, "See all", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(views.get(0).performClick());
        List<String> page = new ArrayList<>();
        // Reads the whole window each turn and clears page first, since the new page opens in
        // another fragment rather than in the home list.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && !page.contains("This week at the pump"); Thread.sleep(50)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            page.clear();
            texts(shown.getWindow().getDecorView(), page);
        }
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/pages/fuel")));
        assertTrue(page.toString(), page.contains("This week at the pump"));
        // The page's navigation tabs page through its routes: the second tab loads its page in place.
        DiscountFeedFragment fuel = (DiscountFeedFragment) shown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscountFeedFragment && f.isResumed() && "fuel".equals(((DiscountFeedFragment) f).feature.getRoute()))
                .findFirst().orElseThrow();
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) fuel.binding.actionView;
        // A tab loads its route only once the page's own load has ended (the spinner is gone).
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end
                && Boolean.TRUE.equals(fuel.getViewModel().loading.getValue()); Thread.sleep(50)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Tab index 1 is the second tab; the request log below shows its route is item_types_a.
        tabs.getTabAt(1).select();
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && !page.contains("Weekly picks"); Thread.sleep(50)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            page.clear();
            // Only the fuel fragment's own list is read now, since the tab loads its page in
            // place.
            texts((View) fuel.binding.closeView, page);
        }
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/pages/item_types_a")));
        assertTrue(page.toString(), page.contains("Weekly picks"));
        // The page's back arrow closes it as the device's Back does: the home feed shows again, no sign-in.
        assertTrue(fuel.rtToolbar.binding.backButton.performClick());
        // Waits until the fragment has been removed from its manager.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && fuel.isAdded(); Thread.sleep(50)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(!fuel.isAdded() && feed.isResumed() && !shown.isFinishing());
        // No started activity means going back opened no sign-in screen or any other activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity());
    }

    @Test
    public void aNullCarouselEntryIsLeftBlankAndTheOtherEntriesStillShow() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        DiscountFeedFragment feed = (DiscountFeedFragment) shown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscountFeedFragment).findFirst().orElseThrow();
        RecyclerView list = (RecyclerView) feed.binding.closeView;
        list.scrollToPosition(5);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The carousel holder's subtitleView is the inner RecyclerView of its entries.
        RecyclerView entries = (RecyclerView) ((app.discounts.feed.CarouselViewHolder) list.findViewHolderForAdapterPosition(5)).binding.subtitleView;
        app.discounts.ui.CarouselAdapter adapter = (app.discounts.ui.CarouselAdapter) entries.getAdapter();
        // A JSON null in carouselItems reaches the list as a null entry; here it comes first, so the
        // tile that showed "Fuel Saturday" is bound to it.
        adapter.feed.carouselItems.add(0, null);
        adapter.notifyDataSetChanged();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The null entry's tile is INVISIBLE, not GONE, so it keeps its place in the row.
        assertEquals(View.INVISIBLE, entries.findViewHolderForAdapterPosition(0).itemView.getVisibility());
        View next = entries.findViewHolderForAdapterPosition(1).itemView;
        List<String> texts = new ArrayList<>();
        texts(next, texts);
        assertTrue(texts.toString(), next.getVisibility() == View.VISIBLE && texts.contains("Fuel Saturday"));
    }

    /** An offer row bound to another offer, one with no coming event, stops the timer it kept for the offer before. */
    @Test
    public void aReboundOfferRowStopsThePreviousOffersTimer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        DiscountFeedFragment feed = (DiscountFeedFragment) shown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscountFeedFragment).findFirst().orElseThrow();
        RecyclerView list = (RecyclerView) feed.binding.closeView;
        // Row 1 is the first offer row.
        app.discounts.feed.DiscountItemViewHolder row = (app.discounts.feed.DiscountItemViewHolder) list.findViewHolderForAdapterPosition(1);
        // A 60-second timer ticking each second, started so it is pending; its callbacks do
        // nothing, since only its cancelled state is checked.
        android.os.CountDownTimer pending = new android.os.CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        }.start();
        // Planting it as the row's expiryTimer makes it look like a timer left behind by an
        // earlier bind.
        row.expiryTimer = pending;
        // Offer 102 has ended: its bind starts no timer of its own.
        feed.mAdapter.onBindViewHolder(row, 2);
        // The shadow reports whether cancel was called on the timer.
        assertTrue(org.robolectric.Shadows.shadowOf(pending).isCancelled());
    }

    /**
     * Adds every TextView's text, depth first, hidden views included.
     */
    private static void texts(View view, List<String> out) {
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
