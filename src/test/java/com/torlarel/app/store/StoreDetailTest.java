/*
 * Drives the store-detail screens end to end against a server built by
 * StoreListTest.navigatorServer, reading the screen through StoreListTest.texts and waiting with
 * StoreListTest.await. Some tests edit a copy of stubs/server/offers.json (the
 * participating-stores copy, the address_bar layout flag, or extra store sections) and point
 * standin.offers at it; clearOffers removes that property after each test. Each test reaches a
 * store from the home feed, through an offer row, a participating-stores link or the header
 * address. It then checks the StoreDetailFragment or StoreDetailFragment2 text and, for
 * directions, the mode and origin sent to /maps/api/directions/json. Every test resets
 * server.StoresFixture and stops its server in finally.
 */
package com.torlarel.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.fragment.StoreMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.StandInServer;

/**
 * Store detail (fragment/StoreDetailFragment, store navigator 1): the offer detail's store line
 * opens the feed's store with its name, address and phone, and its directions per transport mode
 * (driving first, walking when picked) from the Directions stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

    @Test
    public void storeDetailShowsTheStoreAndItsDirectionsPerTransportMode() throws Exception {
        StandInServer standIn = StoreListTest.navigatorServer();
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // The origin checked later is expected as "41.49,-81.68", the text form of these two
            // doubles.
            StoreListTest.standAt(home, 41.4900, -81.6800);
            View offer = offerRow(home, "2 for $5 chips");
            assertTrue(offer.performClick());
            // The one-element array lets the lambda store the fragment it finds, since a lambda
            // cannot assign a local variable. This await's result is ignored; a timeout shows up
            // as the missing store line below.
            Fragment[] details = new Fragment[1];
            StoreListTest.await(() -> (details[0] = home.getSupportFragmentManager().findFragmentByTag("offer_details_fragment")) != null
                    && details[0].getView() != null);
            View storeLine = null;
            // getTouchables returns only views that accept touch, so a plain label with the same
            // text is skipped; if several views match, the last one wins.
            for (View v : home.getWindow().getDecorView().getTouchables()) {
                if (v instanceof TextView && "1200 Main St".contentEquals(((TextView) v).getText())) {
                    storeLine = v;
                }
            }
            assertNotNull("the offer detail shows the store's address", storeLine);
            storeLine.performClick();
            StoreDetailFragment[] store = new StoreDetailFragment[1];
            // Polls by the tag "store_detail_fragment" until the fragment is attached and its view
            // exists, assigning the array slot as a side effect so it can be read afterwards.
            assertTrue(StoreListTest.await(() -> (store[0] = (StoreDetailFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("store_detail_fragment")) != null && store[0].getView() != null));
            List<String> texts = StoreListTest.texts(store[0].requireView());
            assertTrue(texts.toString(), texts.contains("Torlarel Market #12"));
            // The address line is expected as one string joining street, city, state and zip:
            // "1200 Main St Cleveland, OH 44113".
            assertTrue(texts.toString(), texts.contains("1200 Main St Cleveland, OH 44113"));
            assertTrue(texts.toString(), texts.contains("(216) 555-0112"));
            // driving first, its time on the driving button
            assertTrue(StoreListTest.await(() -> StoreListTest.last(standIn, "/maps/api/directions/json") != null
                    && StoreListTest.texts(store[0].requireView()).stream().anyMatch(t -> t.endsWith(" min"))));
            StandInServer.Request driving = StoreListTest.last(standIn, "/maps/api/directions/json");
            assertEquals("driving", driving.query.get("mode"));
            assertEquals("41.49,-81.68", driving.query.get("origin"));
            // walking picked: the stand-in is asked again with that mode, and the walking button gets its time
            RadioButton walk = store[0].requireView().findViewById(R.id.transportMode2);
            walk.performClick();
            // Two " min" labels means driving keeps its time while walking gains one; the next
            // assertion also requires that the two labels differ.
            assertTrue(StoreListTest.await(() -> "walking".equals(StoreListTest.last(standIn, "/maps/api/directions/json").query.get("mode"))
                    && StoreListTest.texts(store[0].requireView()).stream().filter(t -> t.endsWith(" min")).count() == 2));
            RadioButton drive = store[0].requireView().findViewById(R.id.transportMode1);
            assertTrue(drive.getText() + " / " + walk.getText(), walk.getText().toString().endsWith(" min")
                    && drive.getText().toString().endsWith(" min") && !walk.getText().equals(drive.getText()));
        } finally {
            // StoresFixture is static, so favourites, extra stores or a down flag would otherwise
            // carry over into the next test.
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    /**
     * Runs after every test; the tests that point standin.offers at a temporary copy depend on it
     * to restore the default for the next test.
     */
    @After
    public void clearOffers() {
        System.clearProperty("standin.offers");
    }

    @Test
    public void participatingStoresOpenTheTappedStoresDetailSheet() throws Exception {
        com.google.gson.JsonObject offers = com.google.gson.JsonParser.parseString(Files.readString(
                new File("stubs/server/offers.json").toPath())).getAsJsonObject();
        // Only feed items with a discount object are checked, and only discount 103 gets
        // show_participating and its copy; the null check skips items without a discount.
        for (com.google.gson.JsonElement item : offers.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonArray("items")) {
            com.google.gson.JsonObject discount = item.getAsJsonObject().getAsJsonObject("discount");
            if (discount != null && "103".equals(discount.get("id").getAsString())) {
                discount.getAsJsonObject("settings").addProperty("show_participating", true);
                discount.getAsJsonObject("settings").addProperty("participating_copy", "At participating stores");
            }
        }
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), offers.toString());
        System.setProperty("standin.offers", file.getPath());
        StandInServer standIn = StoreListTest.navigatorServer();
        // The server's in-memory data is edited after construction but before launch, so the app
        // starts with the "See stores" copy and the map feature turned on.
        standIn.data.getAsJsonObject("app_version").getAsJsonObject("app_config").addProperty("participating_stores_copy", "See stores");
        standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes").addProperty("store_navigator_map", true);
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            StoreListTest.standAt(home, 39.7995, -89.6445);
            assertTrue(offerRow(home, "2 for $5 chips").performClick());
            View[] link = new View[1];
            // Polls the window's touchable views for the "See stores" link set in app_config
            // above; the last match is kept in the array for the click.
            assertTrue("the offer detail links its participating stores", StoreListTest.await(() -> {
                for (View v : home.getWindow().getDecorView().getTouchables()) {
                    if (v instanceof TextView && "See stores".contentEquals(((TextView) v).getText())) {
                        link[0] = v;
                    }
                }
                return link[0] != null;
            }));
            link[0].performClick();
            // the offer's store directory (navigator 1): its nearby stores, asked for this offer
            StoreMapFragment stores = StoreListTest.storesScreen(home, null);
            assertTrue(StoreListTest.await(() -> !stores.nearbyFragment.stores.isEmpty()));
            // The lookup must carry entity=103, the discount edited above, which shows that the
            // directory was asked for this offer's stores.
            assertEquals("103", StoreListTest.last(standIn, "/v2/stores/lookupExt").query.get("entity"));
            // a pin tap selects its store; the search header, not shown here, stays hidden
            assertTrue(StoreListTest.await(() -> !stores.nearbyMarkers.isEmpty()));
            // Calls the marker listener directly with the first pin instead of tapping a map, then
            // expects the search header panel to be GONE.
            new com.torlarel.app.fragment.StoreMarkerClickListener(stores).onMarkerClick(stores.nearbyMarkers.get(0));
            assertEquals(View.GONE, stores.binding.footerPanel.getVisibility());
            shadowOf(Looper.getMainLooper()).idle();
            // The idle lets the list bind row 0 before findViewHolderForAdapterPosition, which
            // returns null for an unbound position; tapping the row should open
            // StoreDetailFragment2.
            stores.nearbyFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            StoreDetailFragment2[] sheet = new StoreDetailFragment2[1];
            // Scans every attached fragment and keeps the last StoreDetailFragment2 that already
            // has a view.
            assertTrue("the tapped store opens in the details sheet", StoreListTest.await(() -> {
                for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                    if (f instanceof StoreDetailFragment2 && f.getView() != null) {
                        sheet[0] = (StoreDetailFragment2) f;
                    }
                }
                return sheet[0] != null;
            }));
            List<String> texts = StoreListTest.texts(sheet[0].requireView());
            assertTrue(texts.toString(), texts.contains("Torlarel Market Street"));
            assertTrue(texts.toString(), texts.contains("100 Market St Springfield, IL 62701"));
            assertTrue(texts.toString(), texts.contains("(217) 555-0101"));
            // Any line ending in " mi" counts as the distance to the store.
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith(" mi")));
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    /** The home feed's header shows the page's store address (address_bar); a tap opens that store's details. */
    @Test
    public void theFeedHeadersStoreAddressOpensTheStoresDetails() throws Exception {
        com.google.gson.JsonObject offers = com.google.gson.JsonParser.parseString(Files.readString(
                new File("stubs/server/offers.json").toPath())).getAsJsonObject();
        // Only the layout flag changes here; the page's store and everything else keep their
        // fixture values.
        offers.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonObject("layout").addProperty("address_bar", true);
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), offers.toString());
        System.setProperty("standin.offers", file.getPath());
        StandInServer standIn = StoreListTest.navigatorServer();
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            TextView[] address = new TextView[1];
            assertTrue("the feed header shows the store's address", StoreListTest.await(() -> {
                for (View v : home.getWindow().getDecorView().getTouchables()) {
                    // isShown also requires every parent to be visible, so only an address the
                    // header really displays is picked.
                    if (v instanceof TextView && v.isShown() && "1200 Main St".contentEquals(((TextView) v).getText())) {
                        address[0] = (TextView) v;
                    }
                }
                return address[0] != null;
            }));
            address[0].performClick();
            StoreDetailFragment[] store = new StoreDetailFragment[1];
            assertTrue(StoreListTest.await(() -> (store[0] = (StoreDetailFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("store_detail_fragment")) != null && store[0].getView() != null));
            List<String> texts = StoreListTest.texts(store[0].requireView());
            assertTrue(texts.toString(), texts.contains("Torlarel Market #12"));
            assertTrue(texts.toString(), texts.contains("1200 Main St Cleveland, OH 44113"));
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    /** The store of the home feed's header, rows added to its details, opened from the header. */
    private static StoreDetailFragment openHeaderStore(StandInServer standIn, int rows) throws Exception {
        // Reads the fixture fresh on each call, so the edits below never pile up from one test to
        // the next.
        com.google.gson.JsonObject offers = com.google.gson.JsonParser.parseString(Files.readString(
                new File("stubs/server/offers.json").toPath())).getAsJsonObject();
        com.google.gson.JsonObject home = offers.getAsJsonObject("pages").getAsJsonObject("home");
        home.getAsJsonObject("layout").addProperty("address_bar", true);
        // One row per requested count, labelled "Pump 0", "Pump 1", and so on; with rows = 60 the
        // labels run from "Pump 0" to "Pump 59", each showing "Open".
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        for (int i = 0; i < rows; i++) {
            data.add(com.google.gson.JsonParser.parseString("{\"label\": \"Pump " + i + "\", \"content\": \"Open\", \"color\": \"#FF000000\", \"underline\": false}"));
        }
        // The rows go into a single table section labelled "Fuel", and the store's sections are
        // replaced by an array holding only that section.
        com.google.gson.JsonObject section = com.google.gson.JsonParser.parseString("{\"type\": \"table\", \"label\": \"Fuel\"}").getAsJsonObject();
        section.add("data", data);
        home.getAsJsonObject("store").add("sections", new com.google.gson.JsonArray());
        home.getAsJsonObject("store").getAsJsonArray("sections").add(section);
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), offers.toString());
        // The caller already built the server; the property is set before launch, and the caller's
        // finally stops that server and resets the fixture.
        System.setProperty("standin.offers", file.getPath());
        NavigationBaseActivity shown = (NavigationBaseActivity) StartApp.launch(standIn);
        TextView[] address = new TextView[1];
        assertTrue("the feed header shows the store's address", StoreListTest.await(() -> {
            for (View v : shown.getWindow().getDecorView().getTouchables()) {
                if (v instanceof TextView && v.isShown() && "1200 Main St".contentEquals(((TextView) v).getText())) {
                    address[0] = (TextView) v;
                }
            }
            return address[0] != null;
        }));
        address[0].performClick();
        StoreDetailFragment[] store = new StoreDetailFragment[1];
        assertTrue(StoreListTest.await(() -> (store[0] = (StoreDetailFragment) shown.getSupportFragmentManager()
                .findFragmentByTag("store_detail_fragment")) != null && store[0].getView() != null));
        // Returns the fragment only after its view exists; the rotation test passes it to
        // StartApp.recreate and the scroll test reads its binding.
        return store[0];
    }

    @Test
    public void theStoresDetailsRecreatedAfterARotationKeepTheStore() throws Exception {
        StandInServer standIn = StoreListTest.navigatorServer();
        try {
            // The recreated fragment must still show the same store's name and address and its
            // section row "Pump 0".
            StoreDetailFragment store = (StoreDetailFragment) StartApp.recreate(openHeaderStore(standIn, 1));
            List<String> texts = StoreListTest.texts(store.requireView());
            assertTrue(texts.toString(), texts.contains("Torlarel Market #12"));
            assertTrue(texts.toString(), texts.contains("1200 Main St Cleveland, OH 44113"));
            assertTrue(texts.toString(), texts.contains("Pump 0"));
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    /** Details longer than the sheet: the scroll hint rises 16dp, where at their end it would drop 64dp. */
    @Test
    public void theScrollHintRisesWhileTheStoresDetailsScroll() throws Exception {
        StandInServer standIn = StoreListTest.navigatorServer();
        try {
            // Sixty table rows make the details taller than the sheet, which the
            // canScrollVertically check confirms.
            StoreDetailFragment store = openHeaderStore(standIn, 60);
            View content = ((app.ui.binding.DetailBinding) store.binding.secondaryContent).contentView;
            View hint = store.binding.titleText;
            // First waits for the hint to move at all, then idles one more second so that any
            // running movement settles before its final offset is read.
            assertTrue(StoreListTest.await(() -> hint.getTranslationY() != 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // canScrollVertically(1) is true when more content lies below, which is what makes the
            // hint rise rather than drop.
            assertTrue("the details scroll", content.canScrollVertically(1));
            // A negative translationY means the hint sits above its laid-out position.
            assertTrue("translationY " + hint.getTranslationY(), hint.getTranslationY() < 0);
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    /** The home feed's row that shows text (scrolled into view). */
    static View offerRow(NavigationBaseActivity home, String text) {
        // The feed list is reached through DiscountFeedFragment's binding.closeView; with no feed
        // fragment, list stays null, the loop never runs and the method throws.
        androidx.recyclerview.widget.RecyclerView list = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.discounts.ui.DiscountFeedFragment) {
                list = (androidx.recyclerview.widget.RecyclerView) ((app.discounts.ui.DiscountFeedFragment) f).binding.closeView;
            }
        }
        // For each adapter position, scrolls to it, idles, and forces a 1080x1920 measure and
        // layout so the rows for that position are bound and attached before their text is read.
        for (int position = 0; list != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Returns the first attached child whose texts include the wanted string, so a row is
            // found as soon as it scrolls into view.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StoreListTest.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no feed row shows " + text);
    }
}
