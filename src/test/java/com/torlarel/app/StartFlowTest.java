/*
 * Runs the app's startup through StartApp.launch against a StandInServer and checks, for each
 * scenario, which activity the start ends on and which requests the server recorded. Each scenario
 * is shaped before launch in one of three ways: editing the server's JSON data into a temp file,
 * registering a handler with on(), or setting system properties such as standin.offers,
 * start.device and start.seconds. Every test stores its server in the shared field so the @After
 * method can stop it and clear the properties, which keeps one test's setup out of the next.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.login.LoginSignUpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;

/** The app's start: the splash against the stand-in server, run as the start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Assigned by each test before launch; it stays null only when a test fails before creating
     * the server, which stop() checks for.
     */
    private StandInServer server;

    /**
     * Runs after every test, failing ones too, so standin.offers and start.device never reach the
     * next test; start.seconds is cleared by its own test's finally block instead.
     */
    @After
    public void stop() {
        System.clearProperty("standin.offers");
        System.clearProperty("start.device");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * True when any recorded request had exactly this path; query parameters are kept apart in
     * r.query, as the version check below shows, so they never affect the match.
     */
    private boolean requested(String path) {
        return server.received.stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void aKnownUserEndsOnTheHomeScreenWithTheServersFeatures() throws Exception {
        // The unedited data file, in which the device's user is known and signs in normally.
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        assertTrue(shown instanceof NavigationBaseActivity);
        // A request for the current user shows the splash got past sign-in and loaded the profile.
        assertTrue(requested("/v2/users/me"));
        // The splash saved the features in display order for the bottom bar.
        String features = RuntimeEnvironment.getApplication().getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE)
                .getString("PRIMARY_FEATURES", "");
        // The failure message is the saved string itself, so a wrong order shows what was stored.
        assertTrue(features, features.indexOf("Deals") < features.indexOf("Stores"));
        assertEquals("jordan@example.com", app.core.SessionStore.getUser().getUserData().getEmail());
    }

    @Test
    public void anOutdatedBuildStopsOnTheSplashWithTheUpdatePrompt() throws Exception {
        // Parses the default data into a JSON tree so one field can change in a copy while the
        // shared file stays untouched.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StandInServer.defaultDataFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // the server's minimum is newer than this build (42.00.05), which the splash's check sends
        data.getAsJsonObject("app_version").getAsJsonObject("app").addProperty("minimum_version", "43.02.00");
        // The edited copy goes to a temp file removed when the JVM exits, and the server is built
        // from that file.
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(file);
        Activity shown = StartApp.launch(server);
        assertTrue(shown instanceof SplashActivity);
        // The session check never happens, because the version check stops the start first.
        assertFalse(requested("/v2/authenticate/checkStatus"));
        // The build's version travels as the version query parameter of the version check.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/app/version") && "42.00.05".equals(r.query.get("version"))));
        // Robolectric keeps the most recently created dialog, and it must still be showing when
        // launch returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aKnownUsersFailedSignInStopsOnTheSplashWithTheRetryPrompt() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        // Every sign-in POST now answers 500 with the server's error body, so a known user's
        // sign-in fails.
        server.on("POST", "/v2/authenticate", r -> new StandInServer.Response(500, StandInServer.error(500, "Server error")));
        // Gives only this launch a start.seconds of 20; the finally block clears it even if launch
        // throws.
        System.setProperty("start.seconds", "20");
        Activity shown;
        try {
            shown = StartApp.launch(server);
        } finally {
            System.clearProperty("start.seconds");
        }
        assertTrue(shown instanceof SplashActivity);
        assertTrue(requested("/v2/authenticate"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a prompt shows", dialog);
        assertTrue(dialog.isShowing());
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Collects the texts of every view under the dialog's window into the list.
        OfferDetailTest.texts(dialog.getWindow().getDecorView(), texts);
        // Compares against the app's string resource, so a change of wording in resources keeps
        // the test valid.
        assertTrue(texts.toString(), texts.contains(shown.getString(R.string.retry_msg)));
    }

    @Test
    public void aPushWithNoNotificationIdOpensTheDefaultRoute() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        // Startup may already have fetched the inbox, so this count is the baseline the push must
        // raise, not zero.
        long inbox = server.received.stream().filter(r -> r.path.equals("/v2/users/me/push_notifications")).count();
        // The intent carries only a message extra and no notification id, which is the case under
        // test.
        home.setIntent(new android.content.Intent().putExtra("fcm_message", "Deals are in"));
        home.handleIntent();
        // the data's default_routing opens: the inbox, which asks for the notifications
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && server.received.stream().filter(r -> r.path.equals("/v2/users/me/push_notifications")).count() == inbox; Thread.sleep(50)) {
            // Each pass runs the main thread's queued work; the loop checks every 50 ms for up to
            // 30 s until the inbox count rises.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(server.received.stream().filter(r -> r.path.equals("/v2/users/me/push_notifications")).count() > inbox);
    }

    @Test
    public void aDeviceWithNoSessionEndsAtTheLoginScreenWhenHomeRequiresLogin() throws Exception {
        // The path is relative to the working directory the tests run from.
        JsonObject offers = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/offers.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the home page's settings gain require_login; the rest of the offers data is
        // unchanged.
        offers.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonObject("settings").addProperty("require_login", true);
        File file = File.createTempFile("offers", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), offers.toString().getBytes(StandardCharsets.UTF_8));
        // The edited offers file is named before the server is created and the app launched.
        System.setProperty("standin.offers", file.getPath());
        // Gives this launch a device id that holds no session.
        System.setProperty("start.device", "device-with-no-session");
        server = new StandInServer(StandInServer.defaultDataFile());
        // The status check gives the unknown device a new guest session; the home page it opens
        // requires login, so the feed sends the guest to the login screen.
        Activity shown = StartApp.launch(server);
        // Not finishing means the login screen stays up rather than closing at once; the failure
        // message names the activity that was shown.
        assertTrue(String.valueOf(shown), shown instanceof LoginSignUpActivity && !shown.isFinishing());
        assertTrue(requested("/v2/authenticate/checkStatus"));
        // No sign-in POST was made: the guest session came from the status check alone.
        assertFalse(requested("/v2/authenticate"));
    }
}
