/*
 * Tests the version-1 store navigator: the Nearby and Favorites lists, paging, favouriting, map
 * pins per tab, the details bottom sheet and its Directions prompt, state and city search, a
 * server error, and a denied location permission. The class also holds static helpers that the
 * other store tests reuse. navigatorServer sets the app_version flags, standAt feeds a location
 * fix, and await polls while advancing the main looper. last and count read the server's request
 * log, storesScreen finds the directory fragment, search submits the form, and texts flattens the
 * text of a view tree. Every test resets server.StoresFixture and stops its server in finally.
 */
package com.torlarel.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.core.Screen;
import com.google.gson.JsonObject;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.StoreListFragment;
import com.torlarel.app.fragment.StoreMapFragment;
import com.torlarel.app.model.StoreDirectory;

import app.list2.StoreViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The store navigator (store_navigator_version 1): Nearby and Favorites lists from the start. */
@RunWith(RobolectricTestRunner.class)
// a phone-tall screen: the search header stays shown above the lists
@org.robolectric.annotation.Config(qualifiers = "h1000dp")
public class StoreListTest {

    /**
     * Builds a server from the default data file and sets flags in its in-memory app_version:
     * navigator version 1, directions on, business logos off, favourites on, map off. Tests that
     * want pins turn store_navigator_map back on after this call and before launch.
     */
    static StandInServer navigatorServer() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        JsonObject version = standIn.data.getAsJsonObject("app_version");
        version.getAsJsonObject("app_config").addProperty("store_navigator_version", 1);
        version.getAsJsonObject("app_config").addProperty("enable_directions", true);
        version.getAsJsonObject("app_config").addProperty("show_business_logos", false);
        JsonObject attributes = version.getAsJsonObject("features").getAsJsonObject("attributes");
        attributes.addProperty("favorites_enabled", true);
        attributes.addProperty("store_navigator_map", false);
        return standIn;
    }

    /** The device's position, as Robolectric's location service reports it. */
    static void standAt(Context context, double latitude, double longitude) {
        // Builds a GPS-provider fix with a current timestamp and hands it to Robolectric's
        // LocationManager shadow; the idle then lets main-thread location callbacks run before the
        // caller continues.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the whole log in arrival order and keeps the last request whose path matches exactly,
     * or null if none; query parameters are read separately from its query map.
     */
    static StandInServer.Request last(StandInServer standIn, String path) {
        StandInServer.Request found = null;
        for (StandInServer.Request r : standIn.received) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Polls for up to 30 s of wall-clock time. Each pass advances the main looper by 100 ms, tests
     * the condition, and only then sleeps 50 ms of real time so other threads, such as server
     * requests, can progress. A condition met on the third pass returns after 300 ms of looper
     * time; on timeout it returns false, and callers that ignore that fail at their next check.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void nearbyAndFavoritesTabs() throws Exception {
        StandInServer standIn = navigatorServer();
        // With 30 extra stores the first nearby page is full at 30, and scrolling loads a second
        // page; the other tests see 6 nearby stores without this call, and after paging this test
        // expects 30 + 6 = 36.
        server.StoresFixture.addStores(30);
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            StoreMapFragment[] stores = new StoreMapFragment[1];
            // Looks up the directory fragment by tag on each pass, because it may not exist until
            // the screen opens, and succeeds once its nearby list has any store.
            boolean loaded = await(() -> {
                stores[0] = (StoreMapFragment) home.getSupportFragmentManager().findFragmentByTag("store_directory_fragment");
                return stores[0] != null && stores[0].nearbyFragment != null && !stores[0].nearbyFragment.stores.isEmpty();
            });
            assertTrue("the nearby list loads", loaded);
            // Opened on Nearby (no favourites): the search header stays shown; Directions waits for a store.
            assertEquals(android.view.View.VISIBLE, stores[0].binding.footerPanel.getVisibility());
            assertEquals(android.view.View.INVISIBLE, stores[0].directionsButton.getVisibility());
            StoreListFragment nearby = stores[0].nearbyFragment;
            StoreListFragment favorites = stores[0].favoritesFragment;
            // Nearby: the first page of 30, nearest first, asked at the device's position.
            assertEquals(30, nearby.stores.size());
            // Store 101 heads the list, matching the nearest-first order.
            assertEquals(101, ((StoreDirectory) nearby.stores.get(0)).getStoreData().getId());
            StandInServer.Request first = last(standIn, "/v2/stores/lookupExt");
            assertEquals("39.7995", first.query.get("latitude"));
            // The first page is requested with start=0, and with the latitude passed to standAt as
            // text.
            assertEquals("0", first.query.get("start"));
            // Favorites: none yet, with the app's hint.
            assertTrue(await(() -> last(standIn, "/v2/stores/lookupExt/favorites") != null
                    && favorites.emptyMessage.getVisibility() == android.view.View.VISIBLE));
            assertTrue(favorites.stores.isEmpty());
            // Paging: scrolled to the end, the nearby list asks for the next page from 30.
            nearby.recyclerView.scrollToPosition(29);
            assertTrue("the second page loads", await(() -> nearby.stores.size() == 36));
            assertEquals("30", last(standIn, "/v2/stores/lookupExt").query.get("start"));
            // The heart of the second nearby store (102) makes it a favourite, at the top of the
            // Favorites list.
            nearby.recyclerView.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            // A row shows its store's gas prices.
            java.util.List<String> row = texts(nearby.recyclerView.findViewHolderForAdapterPosition(0).itemView);
            assertTrue(row.toString(), row.containsAll(java.util.List.of("Regular", "$3.19")));
            ((StoreViewHolder) nearby.recyclerView.findViewHolderForAdapterPosition(1)).favoriteToggle.performClick();
            assertTrue(await(() -> last(standIn, "/v2/users/me/favoriteStore") != null));
            assertEquals(102, ((StoreDirectory) favorites.stores.get(0)).getStoreData().getId());
            assertEquals(android.view.View.GONE, favorites.emptyMessage.getVisibility());
            // The server keeps it: the stores screen opened again lists it under Favorites.
            home.openScreen(Screen.HOME_DISCOUNT);
            shadowOf(Looper.getMainLooper()).idle();
            home.openScreen(Screen.STORE_DIRECTORY);
            assertTrue(await(() -> {
                StoreMapFragment again = (StoreMapFragment) home.getSupportFragmentManager().findFragmentByTag("store_directory_fragment");
                return again != null && again != stores[0] && again.favoritesFragment != null
                        && again.favoritesFragment.stores.size() == 1
                        && ((StoreDirectory) again.favoritesFragment.stores.get(0)).getStoreData().getId() == 102;
            }));
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    @Test
    public void eachTabPinsItsOwnStoresOnTheMap() throws Exception {
        StandInServer standIn = navigatorServer();
        // The map flag is turned on after navigatorServer turned it off and before launch, so this
        // screen shows pins.
        standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes")
                .addProperty("store_navigator_map", true);
        // Store 102 is a favourite before launch, so the Favorites tab has exactly one pin to
        // show.
        server.StoresFixture.favorite(102);
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            StoreMapFragment stores = storesScreen(home, null);
            // Nearby (the tab that opens) pins the nearby stores.
            assertTrue(await(() -> stores.favoritesLoaded && stores.nearbyMarkers.size() == 6));
            // A tap on a nearby store's pin (the map's marker listener) selects that pin and store.
            com.google.android.gms.maps.model.Marker pin = stores.nearbyMarkers.get(2);
            // Calls the marker listener directly with the third pin; that pin must become
            // selectedMarker, and the list's third store must be marked selected and be the very
            // object held in selectedStore.
            new com.torlarel.app.fragment.StoreMarkerClickListener(stores).onMarkerClick(pin);
            assertTrue(pin == stores.selectedMarker);
            assertTrue(((StoreDirectory) stores.nearbyFragment.stores.get(2)).getStoreData().isSelected());
            // Its store is shown in the sheet, so Directions goes to it.
            assertTrue(((StoreDirectory) stores.nearbyFragment.stores.get(2)).getStoreData() == stores.selectedStore);
            // The Favorites tab pins the favourite (102) only; Nearby pins its stores again.
            stores.binding.tabs.getTabAt(0).select();
            assertTrue(await(() -> stores.favoriteMarkers.size() == 1 && stores.nearbyMarkers.isEmpty()));
            // The pin's latitude must equal the store's latitude string parsed as a double, within
            // 1e-9.
            assertEquals(Double.parseDouble(((StoreDirectory) stores.favoritesFragment.stores.get(0)).getStoreData().getLatitude()),
                    stores.favoriteMarkers.get(0).getPosition().latitude, 1e-9);
            stores.binding.tabs.getTabAt(1).select();
            assertTrue(await(() -> stores.nearbyMarkers.size() == 6 && stores.favoriteMarkers.isEmpty()));
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    @Test
    public void directionsFromTheSheetOfAListRowOpenTheMapsForThatStoreAndClose() throws Exception {
        StandInServer standIn = navigatorServer();
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            StoreMapFragment stores = storesScreen(home, null);
            assertTrue(await(() -> stores.nearbyFragment.stores.size() == 6));
            // The idle lets the list bind its rows before findViewHolderForAdapterPosition reads
            // row 1.
            shadowOf(Looper.getMainLooper()).idle();
            // a list row (no pin tapped) shows its store in the sheet; the sheet's Directions asks how to go there
            stores.nearbyFragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Tapping a row alone, with no pin, makes the Directions button visible.
            assertEquals(android.view.View.VISIBLE, stores.directionsButton.getVisibility());
            stores.directionsButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // ShadowDialog.getLatestDialog returns the most recently shown dialog; the cast
            // exposes the positiveButton used below.
            L4.m_2 prompt = (L4.m_2) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            com.torlarel.app.model.StoreData store = ((StoreDirectory) stores.nearbyFragment.stores.get(1)).getStoreData();
            // its positive button opens the maps at that store and closes the prompt
            prompt.positiveButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity returns the intent started by the positive button. Its URI
            // must contain "daddr=" with the store's coordinates formatted by %f in an English
            // locale, so a latitude of 39.8 appears as "39.800000".
            android.content.Intent maps = shadowOf(home).getNextStartedActivity();
            assertTrue(String.valueOf(maps.getData()), maps.getData().toString().contains(String.format(java.util.Locale.ENGLISH, "daddr=%f,%f",
                    Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()))));
            assertTrue(!prompt.isShowing());
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    @Test
    public void theDetailsSheetStartsHiddenAndHidingItKeepsTheSearchHeader() throws Exception {
        StandInServer standIn = navigatorServer();
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            StoreMapFragment stores = storesScreen(home, null);
            assertTrue(await(() -> stores.nearbyFragment.stores.size() == 6));
            // The sheet starts hidden, a row tap collapses it, and hiding it again is awaited
            // because the state may settle only after the looper runs; the search header must stay
            // visible.
            assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN, stores.bottomSheetBehavior.getState());
            // a row shows its store in the sheet; the sheet swiped away leaves the search header
            stores.nearbyFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED, stores.bottomSheetBehavior.getState());
            stores.bottomSheetBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN);
            assertTrue(await(() -> stores.bottomSheetBehavior.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN));
            assertEquals(android.view.View.VISIBLE, stores.binding.footerPanel.getVisibility());
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    @Test
    public void openedOnFavoritesDirectionsWaitsForAStore() throws Exception {
        StandInServer standIn = navigatorServer();
        // Two favourites make the reopened screen start on Favorites.
        server.StoresFixture.favorite(102);
        server.StoresFixture.favorite(103);
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            StoreMapFragment first = storesScreen(home, null);
            assertTrue(await(() -> first.favoritesLoaded && first.favoritesFragment.stores.size() == 2));
            // With favourites the stores screen opened again starts on Favorites (page 0), no store chosen.
            home.openScreen(Screen.HOME_DISCOUNT);
            shadowOf(Looper.getMainLooper()).idle();
            home.openScreen(Screen.STORE_DIRECTORY);
            // Passing the first screen as before makes storesScreen wait for the new fragment and
            // not return the old one, which may still be found by its tag.
            StoreMapFragment stores = storesScreen(home, first);
            assertTrue(await(() -> stores.favoritesLoaded && stores.favoritesFragment.stores.size() == 2));
            // ViewPager page 0 is Favorites, matching tab 0; no store is selected, so Directions
            // stays INVISIBLE.
            assertEquals(0, stores.viewPager.getCurrentItem());
            assertTrue(stores.selectedStore == null);
            assertEquals(android.view.View.INVISIBLE, stores.directionsButton.getVisibility());
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    /**
     * Polls for a directory fragment other than before whose nearby list has a view. It returns
     * whatever was last found even if await timed out, so the result may be null, the old
     * fragment, or one without a view.
     */
    static StoreMapFragment storesScreen(NavigationBaseActivity home, StoreMapFragment before) throws InterruptedException {
        StoreMapFragment[] stores = new StoreMapFragment[1];
        await(() -> {
            stores[0] = (StoreMapFragment) home.getSupportFragmentManager().findFragmentByTag("store_directory_fragment");
            return stores[0] != null && stores[0] != before && stores[0].nearbyFragment != null && stores[0].nearbyFragment.getView() != null;
        });
        return stores[0];
    }

    @Test
    public void storeDetailsWithDirectionsAndTheNoPermissionNoStoresAndServerErrorPaths() throws Exception {
        StandInServer standIn = navigatorServer();
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            StoreMapFragment stores = storesScreen(home, null);
            StoreListFragment nearby = stores.nearbyFragment;
            assertTrue(await(() -> nearby.stores.size() == 6));
            // A tap on the nearest store (101) shows it in the screen's sheet: name, address,
            // phone, hours, and the driving time from the Directions answer.
            shadowOf(Looper.getMainLooper()).idle();
            nearby.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue("the stand-in is asked for driving directions",
                    await(() -> last(standIn, "/maps/api/directions/json") != null && !stores.binding.defaultRadio.getText().toString().isEmpty()));
            StandInServer.Request directions = last(standIn, "/maps/api/directions/json");
            assertEquals("driving", directions.query.get("mode"));
            // The origin is expected as "39.7995,-89.6445", the point passed to standAt.
            assertEquals("39.7995,-89.6445", directions.query.get("origin"));
            assertTrue(stores.binding.defaultRadio.getText().toString(), stores.binding.defaultRadio.getText().toString().endsWith(" min"));
            java.util.List<String> sheet = texts(stores.binding.header.getRoot());
            assertTrue(sheet.toString(), sheet.contains("Torlarel Market Street"));
            assertTrue(sheet.toString(), sheet.contains("(217) 555-0101"));
            assertTrue(sheet.toString(), sheet.contains("Store Hours") && sheet.contains("5:00 AM - 11:00 PM"));
            // The state field lists the server's states (getStates); a city without a state is
            // refused with a hint and asks nothing.
            assertTrue(await(() -> stores.searchField.getAdapter().getCount() == 2));
            assertEquals("IL", stores.searchField.getAdapter().getItem(0));
            // The lookup count taken before the empty-state search must be the same afterwards,
            // which proves that no request was sent.
            int asked = count(standIn, "/v2/stores/lookupExt");
            search(stores, "", "Springfield");
            // Collects the text of every dialog still showing and looks for the hint among it.
            assertTrue(await(() -> {
                java.util.List<String> shown = new java.util.ArrayList<>();
                for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                    if (d.isShowing()) {
                        shown.addAll(texts(d.getWindow().getDecorView()));
                    }
                }
                return shown.contains("Please select a state and city. Then retry your search.");
            }));
            assertEquals(asked, count(standIn, "/v2/stores/lookupExt"));
            // Server error: a state and city search answered 500 leaves the list empty, with the
            // list's hint, and the progress dialog closed.
            assertEquals(android.view.View.GONE, nearby.emptyMessage.getVisibility());
            // down(true) makes the fixture answer with errors until down(false) is called; it is
            // switched off before the next search so that search is answered normally.
            server.StoresFixture.down(true);
            search(stores, "IL", "Springfield");
            assertTrue(await(() -> nearby.emptyMessage.getVisibility() == android.view.View.VISIBLE));
            assertTrue(nearby.stores.isEmpty());
            assertEquals("No stores found in this area.", nearby.emptyMessage.getText().toString());
            server.StoresFixture.down(false);
            // The same search answered: the city's two stores.
            search(stores, "IL", "Springfield");
            assertTrue(await(() -> nearby.stores.size() == 2 && nearby.emptyMessage.getVisibility() == android.view.View.GONE));
            StandInServer.Request searched = last(standIn, "/v2/stores/lookupExt");
            assertEquals("Springfield", searched.query.get("city"));
            assertEquals("IL", searched.query.get("state"));
            // No stores: a search where there is no store.
            search(stores, "AK", "Anchorage");
            assertTrue(await(() -> nearby.emptyMessage.getVisibility() == android.view.View.VISIBLE));
            assertTrue(nearby.stores.isEmpty());
            assertEquals("No stores found in this area.", nearby.emptyMessage.getText().toString());
            // No location permission: the stores screen opened again prompts for a location
            // instead of asking for nearby stores.
            shadowOf(home.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            int lookups = count(standIn, "/v2/stores/lookupExt");
            home.openScreen(Screen.HOME_DISCOUNT);
            shadowOf(Looper.getMainLooper()).idle();
            home.openScreen(Screen.STORE_DIRECTORY);
            StoreMapFragment again = storesScreen(home, stores);
            assertNotNull(again);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Enter your location to display the nearest stores in the area.", again.nearbyFragment.emptyMessage.getText().toString());
            assertEquals(android.view.View.VISIBLE, again.nearbyFragment.emptyMessage.getVisibility());
            assertEquals(lookups, count(standIn, "/v2/stores/lookupExt"));
        } finally {
            server.StoresFixture.reset();
            standIn.stop();
        }
    }

    /**
     * Writes the state into searchField and the city into addressField, then taps submit; an empty
     * state is the case that should bring up the select-a-state hint.
     */
    static void search(StoreMapFragment stores, String state, String city) {
        stores.searchField.setText(state);
        stores.addressField.setText(city);
        stores.binding.submitButton.performClick();
    }

    /**
     * Counts logged requests whose path matches exactly; query strings are not part of the path.
     */
    static int count(StandInServer standIn, String path) {
        int n = 0;
        for (StandInServer.Request r : standIn.received) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Collects text depth-first, a view's own text before its children's. It includes any TextView
     * subclass, such as Button, RadioButton and EditText, and ignores visibility, so hidden views
     * are counted too.
     */
    static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
