package com.torlarel.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.store.models.AllFilters;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.Location;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.StoreMapData;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.Screen;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import server.StoresFixture;
import server.StoresHandlers;

/**
 * The store map's request (AppliedFiltersData) and answer (BaseResponse2 of StoreMapData with its
 * Places and Stores) as the app's own models carry them to and from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private static final Type MAP_ANSWER = new TypeToken<BaseResponse2<StoreMapData>>() {}.getType();
    private final Gson gson = new Gson();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        StoresHandlers.down = false;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StoresHandlers.register(server);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        StoresHandlers.down = false;
        server.stop(0);
    }

    private Object[] send(String method, String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Object[]{code, new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    private BaseResponse2<StoreMapData> storeMap(AppliedFiltersData filters) throws Exception {
        Object[] answer = send("POST", "/v2/map/list", "application/json", gson.toJson(filters));
        return gson.fromJson((String) answer[1], MAP_ANSWER);
    }

    @Test
    public void storeMapListsNearbyPlacesNearestFirstWithTheirFilters() throws Exception {
        BaseResponse2<StoreMapData> answer = storeMap(new AppliedFiltersData(39.7995, -89.6445, null, null));
        StoreMapData data = answer.getData();
        assertEquals(Integer.valueOf(200), answer.getResponseCode());
        assertEquals(39.7995, data.getLatitude(), 1e-9);
        assertEquals(101, data.getPlaces().get(0).getStore().getId());
        assertTrue(data.getPlaces().size() >= 3);
        assertFalse(data.getFilters().get(0).getOptions().isEmpty());
    }

    @Test
    public void favouriteAndDefaultStoreShowOnTheMapList() throws Exception {
        send("POST", "/v2/users/me/favoriteStore", "application/x-www-form-urlencoded", "store_id=102&favorite=true");
        send("POST", "/v2/users/me/defaultStore", "application/x-www-form-urlencoded", "store_id=103");
        try {
            Map<Integer, Place> byId = new java.util.HashMap<>();
            for (Place p : storeMap(new AppliedFiltersData(39.7995, -89.6445, null, null)).getData().getPlaces()) {
                byId.put(p.getId(), p);
            }
            assertTrue(byId.get(102).getStore().getUser_favorite());
            assertFalse(byId.get(101).getStore().getUser_favorite());
            assertTrue(byId.get(103).getStore().getDefault_store());
        } finally {
            send("POST", "/v2/users/me/favoriteStore", "application/x-www-form-urlencoded", "store_id=102&favorite=false");
            send("POST", "/v2/users/me/defaultStore", "application/x-www-form-urlencoded", "");
        }
    }

    @Test
    public void storeNumberFilterFindsThatStoreOnly() throws Exception {
        AllFilters byNumber = new AllFilters(new Location("105"), new java.util.HashMap<>());
        StoreMapData data = storeMap(new AppliedFiltersData(0.0, 0.0, byNumber, null)).getData();
        assertEquals(1, data.getPlaces().size());
        assertEquals(105, data.getPlaces().get(0).getStore().getId());
    }

    @Test
    public void noStoresFoundGivesAnEmptyPlaceList() throws Exception {
        StoreMapData data = storeMap(new AppliedFiltersData(64.8378, -147.7164, null, null)).getData();
        assertNotNull(data.getPlaces());
        assertTrue(data.getPlaces().isEmpty());
    }

    @Test
    public void serverErrorCarriesNoDataAndItsErrors() throws Exception {
        StoresHandlers.down = true;
        Object[] answer = send("POST", "/v2/map/list", "application/json",
                gson.toJson(new AppliedFiltersData(39.7995, -89.6445, null, null)));
        BaseResponse2<StoreMapData> body = gson.fromJson((String) answer[1], MAP_ANSWER);
        assertEquals(500, answer[0]);
        assertNull(body.getData());
        assertFalse(body.getErrors().isEmpty());
    }

    @Test
    public void storesTabOpensTheStoreMapAndLoadsTheNearbyStoresFromTheServer() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            // The device stands in Springfield, IL: Robolectric's location service reports the fix,
            // and the app's fused update loop (ShadowLocationServices) passes it on.
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(39.7995);
            here.setLongitude(-89.6445);
            here.setTime(System.currentTimeMillis());
            org.robolectric.Shadows.shadowOf((android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE))
                    .simulateLocation(here);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            home.openScreen(Screen.STORE_DIRECTORY);
            app.bridge.StoreMapFragment stores = null;
            List<?> places = null;
            for (long end = System.currentTimeMillis() + 30000; places == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                stores = (app.bridge.StoreMapFragment) home.getSupportFragmentManager().findFragmentByTag("store_directory_fragment");
                places = stores == null || stores.getView() == null ? null : (List<?>) stores.getViewModel().events.getValue();
            }
            assertNotNull("the stores screen shows with its store list loaded", places);
            // The map list answers around the position the app asked with.
            StoreMapData asked = (StoreMapData) stores.getViewModel().filters.getValue();
            assertEquals(39.7995, asked.getLatitude(), 1e-6);
            assertEquals(-89.6445, asked.getLongitude(), 1e-6);
            assertEquals(101, ((Place) places.get(0)).getStore().getId());
            List<String> texts = new ArrayList<>();
            texts(stores.requireView(), texts);
            assertTrue(texts.toString(), texts.contains("Stores"));
            // Default store: "go to store" on the third place (103) makes it the user's default.
            androidx.recyclerview.widget.RecyclerView list = stores.requireView().findViewById(com.torlarel.app.R.id.recylerView).findViewById(com.torlarel.app.R.id.list);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // The map (ShadowMapView's plain renderer) carries one marker per listed place.
            assertEquals(places.size(), stores.markers.size());
            list.scrollToPosition(2);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            app.bridge.StoreViewHolder row = (app.bridge.StoreViewHolder) list.findViewHolderForAdapterPosition(2);
            assertEquals(103, ((Place) places.get(2)).getStore().getId());
            row.binding.statusText.performClick();
            for (long end = System.currentTimeMillis() + 30000; StoresFixture.defaultStore() == 0 && System.currentTimeMillis() < end; Thread.sleep(100)) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertEquals(103, StoresFixture.defaultStore());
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
            StoreListTest.standAt(home, 39.7995, -89.6445);
            home.openScreen(Screen.STORE_DIRECTORY);
            app.bridge.StoreMapFragment[] stores = new app.bridge.StoreMapFragment[1];
            assertTrue(StoreListTest.await(() -> (stores[0] = (app.bridge.StoreMapFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("store_directory_fragment")) != null && stores[0].getView() != null
                    && stores[0].getViewModel().events.getValue() != null));
            int all = ((List<?>) stores[0].getViewModel().events.getValue()).size();
            // the map list's quick filters are chips over the map
            com.google.android.material.chip.Chip ev = null;
            for (View v : stores[0].requireView().getTouchables()) {
                if (v instanceof com.google.android.material.chip.Chip && "EV charging".contentEquals(((TextView) v).getText())) {
                    ev = (com.google.android.material.chip.Chip) v;
                }
            }
            assertNotNull("an EV charging chip shows", ev);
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
        } finally {
            StoresFixture.reset();
            standIn.stop();
        }
    }

    /** The default store map once its view shows (and, if asked, its places are loaded). */
    private static app.bridge.StoreMapFragment mapScreen(NavigationBaseActivity home, boolean loaded) throws InterruptedException {
        home.openScreen(Screen.STORE_DIRECTORY);
        app.bridge.StoreMapFragment[] stores = new app.bridge.StoreMapFragment[1];
        assertTrue(StoreListTest.await(() -> (stores[0] = (app.bridge.StoreMapFragment) home.getSupportFragmentManager()
                .findFragmentByTag("store_directory_fragment")) != null && stores[0].getView() != null
                && (!loaded || stores[0].getViewModel().events.getValue() != null)));
        return stores[0];
    }

    @SuppressWarnings("unchecked")
    private static List<Place> places(app.bridge.StoreMapFragment stores) {
        return (List<Place>) stores.getViewModel().events.getValue();
    }

    /** The map's filter button opens the filters; the store search there is applied (back on the map). */
    private static app.bridge.StoreMapFragment searchStore(NavigationBaseActivity home, app.bridge.StoreMapFragment stores, String number) throws InterruptedException {
        ((app.ui.binding.DiscountItemBinding) stores.binding.titleView).imageView.performClick();
        app.bridge.StoreFiltersFragment[] filters = new app.bridge.StoreFiltersFragment[1];
        assertTrue(StoreListTest.await(() -> (filters[0] = (app.bridge.StoreFiltersFragment) home.getSupportFragmentManager()
                .findFragmentByTag("store_map_filter_fragment")) != null && filters[0].isResumed()));
        // the config names no full keyboard: the store number field takes digits
        assertTrue(StoreListTest.await(() -> "Enter Store #".contentEquals(((android.widget.EditText) filters[0].binding.badgeImage).getHint())));
        ((android.widget.EditText) filters[0].binding.badgeImage).setText(number);
        filters[0].binding.root.performClick();
        app.bridge.StoreMapFragment[] map = new app.bridge.StoreMapFragment[1];
        assertTrue(StoreListTest.await(() -> (map[0] = (app.bridge.StoreMapFragment) home.getSupportFragmentManager()
                .findFragmentByTag("store_directory_fragment")) != null && map[0].isResumed()));
        return map[0];
    }

    private static View withText(View root, String text) {
        for (View v : root.getRootView().getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void theFiltersStoreSearchFindsThatStoreAndAnUnknownNumberOffersToResetTheFilters() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            StoreListTest.standAt(home, 39.7995, -89.6445);
            app.bridge.StoreMapFragment stores = mapScreen(home, true);
            int all = places(stores).size();
            app.bridge.StoreMapFragment found = searchStore(home, stores, "105");
            assertTrue(StoreListTest.await(() -> places(found).size() == 1));
            assertEquals(105, places(found).get(0).getStore().getId());
            // No store has that number: the map says so and offers to reset the filters.
            app.bridge.StoreMapFragment none = searchStore(home, found, "999");
            View decor = home.getWindow().getDecorView();
            assertTrue(StoreListTest.await(() -> places(none).isEmpty() && withText(decor, "Reset Filters") != null));
            List<String> texts = new ArrayList<>();
            texts(decor, texts);
            assertTrue(texts.toString(), texts.contains("No stores were found."));
            withText(decor, "Reset Filters").performClick();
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
            assertTrue(StoreListTest.await(() -> StoreListTest.count(standIn, "/v2/map/list") > 0
                    && Boolean.FALSE.equals(stores.getViewModel().dataReady.getValue()) && progress.getVisibility() == View.GONE));
            assertNull(stores.getViewModel().events.getValue());
            assertEquals(0, stores.adapter.getItemCount());
            // The location row asks for the permission; refused, the app says why it needs it.
            app.ui.binding.DiscountItemBinding2 prompt = (app.ui.binding.DiscountItemBinding2) stores.binding.subtitleView;
            assertEquals(View.VISIBLE, prompt.itemRoot.getVisibility());
            assertEquals("Allow location access to see the stores near you.", ((TextView) prompt.secondaryRoot).getText().toString());
            ((View) prompt.secondaryRoot).performClick();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(home).getLastRequestedPermission();
            assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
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
