/*
 * Robolectric tests drive the store directory screen against a StandInServer. Each test launches
 * the app through StartApp, places the device at a coordinate and opens Screen.STORE_DIRECTORY. It
 * then polls the main looper until the StoreMapFragment tagged "store_directory_fragment" has a
 * view and, where the test needs it, a place list in its view model's events. The tests act
 * through views (rows, chips, the filter button, Reset, the store number field) and read back the
 * view model, the adapter, the markers and StoresFixture. Each test resets StoresFixture and stops
 * the server in finally, so the default store and the down flag cannot leak into the next test.
 */
package com.torlarel.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.StoreMapData;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.Screen;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import server.StoresFixture;

/** The store map from the app's start: its list, quick filters, store search and error paths. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void storesTabOpensTheStoreMapAndLoadsTheNearbyStoresFromTheServer() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            // launch returns the activity shown at start; the cast expects the start to land on
            // NavigationBaseActivity and throws ClassCastException if it does not.
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // The device stands in Springfield, IL: Robolectric's location service reports the fix,
            // and the app's fused update loop (ShadowLocationServices) passes it on.
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(39.7995);
            here.setLongitude(-89.6445);
            here.setTime(System.currentTimeMillis());
            // The fix goes to the LocationManager shadow, and the idle below runs the posted
            // callbacks before the screen opens, so the first list query already carries this
            // position.
            org.robolectric.Shadows.shadowOf((android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE))
                    .simulateLocation(here);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            home.openScreen(Screen.STORE_DIRECTORY);
            app.bridge.StoreMapFragment stores = null;
            List<?> places = null;
            // Polls for up to 30 s in 100 ms steps. Each pass drains the main looper so fragment
            // transactions and LiveData posts run, then looks the fragment up again, because it
            // appears only once its transaction executes. places stays null until the fragment has
            // a view and events holds a list, and that ends the loop.
            for (long end = System.currentTimeMillis() + 30000; places == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                stores = (app.bridge.StoreMapFragment) home.getSupportFragmentManager().findFragmentByTag("store_directory_fragment");
                places = stores == null || stores.getView() == null ? null : (List<?>) stores.getViewModel().events.getValue();
            }
            // After a timeout places is still null, so this fails instead of the casts below.
            assertNotNull("the stores screen shows with its store list loaded", places);
            // The map list answers around the position the app asked with.
            StoreMapData asked = (StoreMapData) stores.getViewModel().filters.getValue();
            assertEquals(39.7995, asked.getLatitude(), 1e-6);
            assertEquals(-89.6445, asked.getLongitude(), 1e-6);
            assertEquals(101, ((Place) places.get(0)).getStore().getId());
            List<String> texts = new ArrayList<>();
            // texts walks the whole view tree, so "Stores" may come from any TextView in the
            // fragment.
            texts(stores.requireView(), texts);
            assertTrue(texts.toString(), texts.contains("Stores"));
            // Default store: "go to store" on the third place (103) makes it the user's default.
            androidx.recyclerview.widget.RecyclerView list = stores.requireView().findViewById(com.torlarel.app.R.id.recylerView).findViewById(com.torlarel.app.R.id.list);
            // Idling lays out the RecyclerView so that holders exist;
            // findViewHolderForAdapterPosition returns null for positions that are not laid out.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // The map (ShadowMapView's plain renderer) carries one marker per listed place.
            assertEquals(places.size(), stores.markers.size());
            // The first row shows its store's gas prices (type and price, from the map list).
            List<String> firstRow = new ArrayList<>();
            texts(list.findViewHolderForAdapterPosition(0).itemView, firstRow);
            assertTrue(firstRow.toString(), firstRow.containsAll(List.of("Regular", "$3.19")));
            // Row 2 may be off screen: scrolling and then idling binds its holder before the
            // lookup.
            list.scrollToPosition(2);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            app.bridge.StoreViewHolder row = (app.bridge.StoreViewHolder) list.findViewHolderForAdapterPosition(2);
            assertEquals(103, ((Place) places.get(2)).getStore().getId());
            row.binding.statusText.performClick();
            for (long end = System.currentTimeMillis() + 30000; StoresFixture.defaultStore() == 0 && System.currentTimeMillis() < end; Thread.sleep(100)) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertEquals(103, StoresFixture.defaultStore());
            // The idle lets the app's update reach the Place object read earlier from the list,
            // whose default flag is checked next.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(((Place) places.get(2)).getStore().getDefault_store());
        } finally {
            StoresFixture.reset();
            standIn.stop();
        }
    }

    @Test
    public void aQuickFilterChipNarrowsTheMapListToTheStoresWithThatAmenity() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // StoreListTest's helpers place the device and poll; each await result is asserted
            // true, so a timeout fails the test.
            StoreListTest.standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            // A one-element array lets the await lambda assign the fragment, since a lambda can
            // only capture effectively final locals.
            app.bridge.StoreMapFragment[] stores = new app.bridge.StoreMapFragment[1];
            assertTrue(StoreListTest.await(() -> (stores[0] = (app.bridge.StoreMapFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("store_directory_fragment")) != null && stores[0].getView() != null
                    && stores[0].getViewModel().events.getValue() != null));
            // all is the unfiltered count, the baseline for the narrowing and for the reset.
            int all = ((List<?>) stores[0].getViewModel().events.getValue()).size();
            // the map list's quick filters are chips over the map
            com.google.android.material.chip.Chip ev = null;
            // getTouchables returns the fragment's focusable views; the loop keeps the last chip
            // whose text is exactly "EV charging".
            for (View v : stores[0].requireView().getTouchables()) {
                if (v instanceof com.google.android.material.chip.Chip && "EV charging".contentEquals(((TextView) v).getText())) {
                    ev = (com.google.android.material.chip.Chip) v;
                }
            }
            assertNotNull("an EV charging chip shows", ev);
            // The request count before the click lets the wait below require a new list request,
            // not just the earlier list.
            int lists = StoreListTest.count(standIn, "/v2/map/list");
            ev.performClick();
            assertTrue(ev.isChecked());
            assertTrue(StoreListTest.await(() -> StoreListTest.count(standIn, "/v2/map/list") > lists
                    && ((List<?>) stores[0].getViewModel().events.getValue()).size() < all));
            List<?> places = (List<?>) stores[0].getViewModel().events.getValue();
            assertEquals(2, places.size());
            assertEquals(101, ((Place) places.get(0)).getStore().getId());
            assertEquals(104, ((Place) places.get(1)).getStore().getId());
            assertEquals(places.size(), stores[0].markers.size());
            // The filters screen's Reset clears that filter: the map lists every store again.
            ((app.ui.binding.DiscountItemBinding) stores[0].binding.titleView).imageView.performClick();
            app.bridge.StoreFiltersFragment[] filters = new app.bridge.StoreFiltersFragment[1];
            assertTrue(StoreListTest.await(() -> (filters[0] = (app.bridge.StoreFiltersFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("store_map_filter_fragment")) != null && filters[0].isResumed()));
            View reset = null;
            // Reset is matched by content description, not by text.
            for (View v : filters[0].requireView().getTouchables()) {
                if ("Reset".equals(String.valueOf(v.getContentDescription()))) {
                    reset = v;
                }
            }
            assertNotNull("the filters screen shows Reset", reset);
            reset.performClick();
            // The map is looked up again rather than reused, and its list must come back to
            // exactly all places.
            assertTrue(StoreListTest.await(() -> (stores[0] = (app.bridge.StoreMapFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("store_directory_fragment")) != null && stores[0].isResumed()
                    && stores[0].getViewModel().events.getValue() != null
                    && ((List<?>) stores[0].getViewModel().events.getValue()).size() == all));
        } finally {
            StoresFixture.reset();
            standIn.stop();
        }
    }

    /** The default store map once its view shows (and, if asked, its places are loaded). */
    private static app.bridge.StoreMapFragment mapScreen(NavigationBaseActivity home, boolean loaded) throws InterruptedException {
        // With loaded false the wait needs only a view, for tests where the list request fails and
        // events may stay null.
        home.openScreen(Screen.STORE_DIRECTORY);
        app.bridge.StoreMapFragment[] stores = new app.bridge.StoreMapFragment[1];
        assertTrue(StoreListTest.await(() -> (stores[0] = (app.bridge.StoreMapFragment) home.getSupportFragmentManager()
                .findFragmentByTag("store_directory_fragment")) != null && stores[0].getView() != null
                && (!loaded || stores[0].getViewModel().events.getValue() != null)));
        return stores[0];
    }

    @SuppressWarnings("unchecked")
    private static List<Place> places(app.bridge.StoreMapFragment stores) {
        // The cast is unchecked; before the list loads this returns null.
        return (List<Place>) stores.getViewModel().events.getValue();
    }

    /** The map's filter button opens the filters; the store search there is applied (back on the map). */
    private static app.bridge.StoreMapFragment searchStore(NavigationBaseActivity home, app.bridge.StoreMapFragment stores, String number) throws InterruptedException {
        ((app.ui.binding.DiscountItemBinding) stores.binding.titleView).imageView.performClick();
        app.bridge.StoreFiltersFragment[] filters = new app.bridge.StoreFiltersFragment[1];
        // The filters screen is looked up by its tag and used only once resumed.
        assertTrue(StoreListTest.await(() -> (filters[0] = (app.bridge.StoreFiltersFragment) home.getSupportFragmentManager()
                .findFragmentByTag("store_map_filter_fragment")) != null && filters[0].isResumed()));
        // the config names no full keyboard: the store number field takes digits
        assertTrue(StoreListTest.await(() -> "Enter Store #".contentEquals(((android.widget.EditText) filters[0].binding.badgeImage).getHint())));
        ((android.widget.EditText) filters[0].binding.badgeImage).setText(number);
        // Clicking the filters root applies the search and returns to the map.
        filters[0].binding.root.performClick();
        app.bridge.StoreMapFragment[] map = new app.bridge.StoreMapFragment[1];
        // The map fragment is fetched again after the filters close; callers use the returned
        // fragment, not the one they passed in.
        assertTrue(StoreListTest.await(() -> (map[0] = (app.bridge.StoreMapFragment) home.getSupportFragmentManager()
                .findFragmentByTag("store_directory_fragment")) != null && map[0].isResumed()));
        return map[0];
    }

    private static View withText(View root, String text) {
        // The search starts from the window's root, so views outside the fragment, such as an
        // empty-state button, are found. It returns the first TextView whose text matches exactly,
        // or null.
        for (View v : root.getRootView().getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void aFavoriteTheServerRefusesLeavesTheListedStoreUnmarked() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            StoreListTest.standAt(home, 39.7995, -89.6445);
            app.bridge.StoreMapFragment stores = mapScreen(home, true);
            androidx.recyclerview.widget.RecyclerView list = stores.requireView().findViewById(com.torlarel.app.R.id.recylerView).findViewById(com.torlarel.app.R.id.list);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Place first = places(stores).get(0);
            assertFalse(first.getStore().getUser_favorite());
            // down(true) is set after the list has loaded, so only the favorite request is
            // refused.
            StoresFixture.down(true);
            ((app.bridge.StoreViewHolder) list.findViewHolderForAdapterPosition(0)).binding.favoriteToggle.performClick();
            // The refusal must show up as a value in mutableErrors, and the listed Place must keep
            // its favorite flag false.
            assertTrue(StoreListTest.await(() -> stores.getViewModel().mutableErrors.getValue() != null));
            assertFalse(first.getStore().getUser_favorite());
        } finally {
            StoresFixture.reset();
            standIn.stop();
        }
    }

    @Test
    public void theFiltersStoreSearchFindsThatStoreAndAnUnknownNumberOffersToResetTheFilters() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            StoreListTest.standAt(home, 39.7995, -89.6445);
            app.bridge.StoreMapFragment stores = mapScreen(home, true);
            // all is the full count, compared again after Reset Filters.
            int all = places(stores).size();
            app.bridge.StoreMapFragment found = searchStore(home, stores, "105");
            assertTrue(StoreListTest.await(() -> places(found).size() == 1));
            assertEquals(105, places(found).get(0).getStore().getId());
            // No store has that number: the map says so and offers to reset the filters.
            app.bridge.StoreMapFragment none = searchStore(home, found, "999");
            View decor = home.getWindow().getDecorView();
            // The empty state and its button may sit outside the fragment's view, so the wait
            // searches the decor view.
            assertTrue(StoreListTest.await(() -> places(none).isEmpty() && withText(decor, "Reset Filters") != null));
            List<String> texts = new ArrayList<>();
            texts(decor, texts);
            assertTrue(texts.toString(), texts.contains("No stores were found."));
            withText(decor, "Reset Filters").performClick();
            // Reset Filters reloads the same map instance until it lists all stores again.
            assertTrue(StoreListTest.await(() -> places(none).size() == all));
        } finally {
            StoresFixture.reset();
            standIn.stop();
        }
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForItAndAServerErrorEndsItsLoading() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            org.robolectric.Shadows.shadowOf(home.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            StoresFixture.down(true);
            app.bridge.StoreMapFragment stores = mapScreen(home, false);
            // The map list is refused: the loading ends with no stores.
            View progress = ((app.ui.binding.DiscountItemBinding) stores.binding.titleView).progressBar;
            // Loading counts as ended only after at least one list request, with dataReady false
            // and the progress bar gone.
            assertTrue(StoreListTest.await(() -> StoreListTest.count(standIn, "/v2/map/list") > 0
                    && Boolean.FALSE.equals(stores.getViewModel().dataReady.getValue()) && progress.getVisibility() == View.GONE));
            assertNull(stores.getViewModel().events.getValue());
            // With events null, the adapter must show no rows.
            assertEquals(0, stores.adapter.getItemCount());
            // The location row asks for the permission; refused, the app says why it needs it.
            app.ui.binding.DiscountItemBinding2 prompt = (app.ui.binding.DiscountItemBinding2) stores.binding.subtitleView;
            assertEquals(View.VISIBLE, prompt.itemRoot.getVisibility());
            assertEquals("Allow location access to see the stores near you.", ((TextView) prompt.secondaryRoot).getText().toString());
            ((View) prompt.secondaryRoot).performClick();
            // Robolectric records the request but delivers no answer, so the test passes a denial
            // to the activity's callback itself.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(home).getLastRequestedPermission();
            assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
            // Only dialogs still showing count; "Location Request" must be among their texts.
            assertTrue(StoreListTest.await(() -> {
                List<String> texts = new ArrayList<>();
                for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                    if (d.isShowing()) {
                        texts(d.getWindow().getDecorView(), texts);
                    }
                }
                return texts.contains("Location Request");
            }));
        } finally {
            StoresFixture.reset();
            standIn.stop();
        }
    }

    /**
     * Depth first: a view's own text comes before its children's. EditTexts are TextViews, so
     * their text is collected too.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
