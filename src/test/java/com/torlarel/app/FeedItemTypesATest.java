/*
 * Checks how the feed binds its row types in two ways. eachItemTypeShowsItsServerText launches the
 * app, opens the item_types_a page and waits for its seven rows. Scrolling to each position in
 * turn, it collects every visible text of the row as "|text|" segments and matches them against
 * the expected strings. The other two tests skip the app: they build bindings from bare views and
 * bind view holders directly with items parsed by Gson. Each uses a dynamic Proxy for
 * FeedActionListener that answers null to every call, one of them also recording route clicks.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import java.time.Duration;

import app.discounts.feed.CompactContentViewHolder;
import app.discounts.listener.FeedActionListener;
import app.discounts.ui.DiscountFeedFragment;
import app.ui.binding.DiscountItemBinding;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import server.StandInServer;

/**
 * The offers feed's row types (first set): a page from the server (offers.json
 * "item_types_a") shows each of its items (title, message, simple_link, compact_content, statistic in
 * one and two columns, club) with
 * the server's text in its own row.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemTypesATest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void eachItemTypeShowsItsServerText() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.routeFeature(new Feature("item_types_a", "page", "More deals"));
        RecyclerView list = null;
        // Polls for up to 30 seconds. A count of exactly 7 matches the expected rows below, so a
        // page with more or fewer items never qualifies and the assertion after the loop fails.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && list == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountFeedFragment && f.getView() != null
                        && ((DiscountFeedFragment) f).mAdapter.getItemCount() == 7) {
                    list = (RecyclerView) ((DiscountFeedFragment) f).binding.closeView;
                }
            }
        }
        assertNotNull("the page shows", list);
        shadowOf(Looper.getMainLooper()).idle();
        // One inner array per row, in adapter order. Every text in an array must appear in that
        // row, in any order.
        String[][] expected = {
                {"Weekly picks", "Fresh this week", "See all"},
                {"Welcome back", "Your rewards are ready to use."},
                {"View weekly ad"},
                {"Fuel points", "Earn 2x points on gift cards", "Ends Sunday", "In store only"},
                {"Points balance", "1,250", "points", "Updated today"},
                {"Fuel goal", "40%", "of 100 gallons", "Resets monthly"},
                {"Coffee club", "3", "5", "Buy 5, get the 6th free", "View club"},
        };
        for (int i = 0; i < expected.length; i++) {
            // Scrolling first gets the row laid out, because findViewHolderForAdapterPosition
            // returns null for positions that are not attached.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " shows", row);
            StringBuilder texts = new StringBuilder();
            collect(row.itemView, texts);
            for (String text : expected[i]) {
                // Wrapping each text in pipes makes the match whole-text. For example, "5" matches
                // only a TextView whose text is exactly 5, not "Buy 5, get the 6th free".
                assertTrue("row " + i + " shows " + text + " in " + texts, texts.indexOf("|" + text + "|") >= 0);
            }
        }
    }

    /** A compact_content row bound again, after an item without subject and body, shows both. */
    @Test
    public void aReboundCompactRowShowsItsSubjectAndBody() {
        Context context = RuntimeEnvironment.getApplication();
        TextView subject = new TextView(context);
        TextView body = new TextView(context);
        // The constructor takes views by position. body is the second argument and subject the
        // last, so swapping them would check the wrong views.
        DiscountItemBinding binding = new DiscountItemBinding(new ConstraintLayout(context), body, new TextView(context),
                new TextView(context), new LinearLayout(context), new ImageView(context), new ImageView(context),
                new ImageView(context), new ImageView(context), new ImageView(context), subject);
        // A proxy that answers null to every method. A listener method with a primitive return
        // type would throw NullPointerException if called.
        FeedActionListener listener = (FeedActionListener) Proxy.newProxyInstance(FeedActionListener.class.getClassLoader(),
                new Class<?>[] {FeedActionListener.class}, (proxy, method, args) -> null);
        CompactContentViewHolder row = new CompactContentViewHolder(binding, listener, false);
        // The first bind, with an empty element, lets the holder hide subject and body. The second
        // must make them visible again, so a holder that only hides views would fail.
        row.bind(new Gson().fromJson("{\"type\":\"compact_content\",\"element\":{}}", DiscountsFeedResponse.FeedItem.class));
        row.bind(new Gson().fromJson("{\"type\":\"compact_content\",\"element\":{\"subject\":\"Fuel points\","
                + "\"body\":\"Earn 2x points\"}}", DiscountsFeedResponse.FeedItem.class));
        assertEquals(View.VISIBLE, subject.getVisibility());
        assertEquals(View.VISIBLE, body.getVisibility());
    }

    /** A tap on a club card opens the club, and a tap on its footer button follows the footer button. */
    @Test
    public void aClubCardAndItsFooterButtonFollowTheirOwnRoutes() {
        Context context = RuntimeEnvironment.getApplication();
        java.util.List<Object> routes = new java.util.ArrayList<>();
        FeedActionListener listener = (FeedActionListener) Proxy.newProxyInstance(FeedActionListener.class.getClassLoader(),
                new Class<?>[] {FeedActionListener.class}, (proxy, method, args) -> {
                    // Only onRouteClick calls are recorded. args[0] is the object passed to the
                    // route, compared by identity below.
                    if (method.getName().equals("onRouteClick")) {
                        routes.add(args[0]);
                    }
                    return null;
                });
        android.widget.FrameLayout root = new android.widget.FrameLayout(context);
        TextView footerButton = new TextView(context);
        app.ui.binding.SheetBinding binding = new app.ui.binding.SheetBinding(root, new ImageView(context),
                new LinearLayout(context), new TextView(context), new ImageView(context),
                new com.google.android.material.imageview.ShapeableImageView(context), footerButton,
                new android.widget.FrameLayout(context), new TextView(context), new TextView(context), new TextView(context),
                new TextView(context), new View(context), new TextView(context));
        // show_counter and disabled are both false, and footer_button holds only a route title.
        DiscountsFeedResponse.FeedItem item = new Gson().fromJson("{\"type\":\"club\",\"id\":\"cl1\",\"club\":{"
                + "\"subject\":\"Coffee club\",\"show_counter\":false,\"disabled\":false,"
                + "\"footer_button\":{\"route_title\":\"Join\"}}}", DiscountsFeedResponse.FeedItem.class);
        new app.discounts.feed.ClubViewHolder(binding, listener).bind(item);
        assertTrue(root.performClick());
        assertTrue(footerButton.performClick());
        assertEquals(2, routes.size());
        // Identity checks: the card must pass the item's own clubData, and the footer the object
        // getFooterButton returns, so an equal copy would fail.
        assertTrue(routes.get(0) == item.clubData);
        assertTrue(routes.get(1) == item.clubData.getFooterButton());
    }

    /**
     * Returns at a hidden view and skips its whole subtree, so texts inside GONE or INVISIBLE
     * containers never count.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append('|').append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
