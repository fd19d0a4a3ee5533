/*
 * Rewrites the home page of the offers fixture so that it lists a second nearby store, and points
 * the StandInServer at that copy through the standin.offers system property. It then launches the
 * app with the device in one city. After the device moves and the main looper runs past the page's
 * refresh interval, the test expects three things: a new /v2/pages/home request carrying the new
 * latitude, a NearbyStoreDialogFragment announcing the store, and a Refresh button that closes the
 * dialog and makes the announced store current. The @After method clears the property and stops
 * the server so that later tests start from the default fixture.
 */
package com.torlarel.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.fragment.NearbyStoreDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import server.StandInServer;

/**
 * NearbyStoreDialogFragment: the home feed refreshes (its page's refresh interval) after the device
 * moved, the server answers with another nearby store, and the feed tells the user so.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyStoreDialogTest {

    /**
     * Assigned inside the test so that stop can shut it down; it stays null if the test fails
     * before the server is built, which is why stop checks for null.
     */
    private StandInServer server;

    @After
    public void stop() {
        // Cleared first so that a later test's StandInServer is not sent to this test's temporary
        // offers copy.
        System.clearProperty("standin.offers");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds one nearby-store JSON object with a nested location whose state and zip are fixed.
     * Latitude and longitude are added as the strings passed in, so "39.96" stays exactly that
     * text in the JSON.
     */
    private static JsonObject store(int id, String name, String address, String city, String lat, String lon) {
        JsonObject location = new JsonObject();
        location.addProperty("address", address);
        location.addProperty("city", city);
        location.addProperty("state", "OH");
        location.addProperty("zip", "43000");
        JsonObject store = new JsonObject();
        store.addProperty("id", id);
        store.addProperty("name", name);
        store.addProperty("latitude", lat);
        store.addProperty("longitude", lon);
        store.add("location", location);
        return store;
    }

    /**
     * Returns the first NearbyStoreDialogFragment attached to the activity, or null when there is
     * none; it is used both to prove that no dialog exists at launch and to poll for one later.
     */
    private static NearbyStoreDialogFragment shownDialog(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyStoreDialogFragment) {
                return (NearbyStoreDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void aNewNearbyStoreAfterTheFeedRefreshesIsAnnounced() throws Exception {
        // The fixture path is relative, so it resolves against the JVM's working directory and the
        // test needs to run from the project root.
        JsonObject offers = JsonParser.parseString(Files.readString(new File("stubs/server/offers.json").toPath(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject home = offers.getAsJsonObject("pages").getAsJsonObject("home");
        // nearby_stores keeps the page's own store first and adds store 31 in Columbus second, so
        // a refresh near Columbus has a different store to report.
        JsonArray nearby = new JsonArray();
        nearby.add(home.get("store"));
        nearby.add(store(31, "Torlarel Market #31", "31 Broad St", "Columbus", "39.96", "-83.00"));
        home.add("nearby_stores", nearby);
        // The edited JSON goes to a temporary file that is deleted when the JVM exits, and
        // standin.offers points at it before the server is built and the app launched.
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), offers.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.offers", file.getPath());
        server = new StandInServer(StandInServer.defaultDataFile());
        // the device is in Cleveland when the app starts
        StoreListTest.standAt(RuntimeEnvironment.getApplication(), 41.49, -81.68);
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        // Right after launch no dialog may be shown yet; the move that should cause one comes only
        // afterwards.
        assertNull(shownDialog(shown));
        // then in Columbus when the feed refreshes (the page's refresh_interval_seconds, 300)
        StoreListTest.standAt(shown, 39.96, -83.00);
        // Counts the home-page requests made so far, so the later comparison proves that the
        // refresh sent a new request and is not just seeing the launch request.
        long pages = server.received.stream().filter(r -> r.path.equals("/v2/pages/home")).count();
        // Advances 301 seconds of main-looper time, one second past the 300-second interval named
        // above, so a timer due at exactly 300 s has already fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        // Waits until the dialog is both attached and has a view, because the checks below call
        // requireView.
        assertTrue(StoreListTest.await(() -> shownDialog(shown) != null && shownDialog(shown).getView() != null));
        assertTrue(server.received.stream().filter(r -> r.path.equals("/v2/pages/home")).count() > pages);
        // reduce((a, b) -> b) keeps the last matching request, which is the refresh. Its latitude
        // parameter must be "39.96", the Columbus position set after launch, not Cleveland's
        // 41.49.
        assertEquals("39.96", server.received.stream().filter(r -> r.path.equals("/v2/pages/home"))
                .reduce((a, b) -> b).get().query.get("latitude"));
        NearbyStoreDialogFragment dialog = shownDialog(shown);
        assertEquals("New Nearby Store!", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        TextView refresh = dialog.requireView().findViewById(R.id.btn_refresh);
        assertEquals("Refresh", refresh.getText().toString());
        // Idling after the click lets the dismissal and any follow-up posted to the main looper
        // run before the dialog and current store are checked.
        refresh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownDialog(shown));
        // AppRoutes.currentStore is a static field read directly; after Refresh it must hold store
        // 31, whose address is "31 Broad St".
        assertNotNull(app.core.AppRoutes.currentStore);
        assertEquals("31 Broad St", app.core.AppRoutes.currentStore.getLocationData().getAddress());
    }
}
