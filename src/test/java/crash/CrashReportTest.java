package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crashdb.CrashTokenStore;
import attachments.FileAttachment;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Crashes: the SDK started by the app catches an uncaught exception, stores it in
 * crashes_table with the app's file attachments and its crash sync job sends it to the stand-in
 * (POST /crashes), then the attachments under the server's token
 * (/crashes/:crash_token/attachments); the row goes once all were taken. A server error keeps the
 * crash stored, sent again at the next session start. The crash goes as TelemetryMapper
 * kind 6 writes it (state items, token, time, title, threads); the features' "crash_reporting":
 * false keeps crashes from being stored. Its state file (with the SDK's logs) goes too.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private StandInServer server;

    @After
    public void stop() {
        SdkCoreHandlers.CRASH_ERROR = 0;
        // Turns crash reporting back on after the test that switches it off through the features
        // event.
        app.cache.InstanceCache.getReproConfig().crashReportingAvailable.setValue(repro2.ReproConfig.properties[0], Boolean.TRUE);
        app.dispatch4.ReplayConfigProvider.getInstance().extraAttachments.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void anUncaughtExceptionIsStoredAndSent() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("CRASH_REPORTING", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        assertTrue(shown instanceof NavigationBaseActivity);
        // The collections are cleared after launch, so only this test's sends are counted.
        SdkCoreHandlers.CRASHES.clear();
        SdkCoreHandlers.CRASH_ATTACHMENTS.clear();
        File cart = new File(shown.getFilesDir(), "cart.json");
        Files.write(cart.toPath(), "{\"items\":3}".getBytes(StandardCharsets.UTF_8));
        new FileAttachment(Uri.fromFile(cart), 2, "cart.json").run();
        com.instabug.library.Instabug.setUserAttribute("tier", "gold");

        // Nothing catches the throw, so the handler that catches uncaught exceptions receives it;
        // join waits until the thread has died.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("cart total went negative");
        }, "checkout-worker");
        worker.start();
        worker.join();

        // One 30 s deadline covers both waits: the crash post and then the attachments.
        long end = System.currentTimeMillis() + 30_000;
        while (SdkCoreHandlers.CRASHES.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse("the stand-in received no crash", SdkCoreHandlers.CRASHES.isEmpty());
        // The crash JSON of TelemetryMapper kind 6: the state's items, the app token, the time,
        // the title (the crash's error and thread) and the other threads.
        JSONObject crash = new JSONObject(SdkCoreHandlers.CRASHES.get(0));
        JSONObject title = new JSONObject(crash.getString("title"));
        assertEquals("java.lang.IllegalStateException", title.getJSONObject("error").getString("name"));
        assertEquals("cart total went negative", title.getJSONObject("error").getString("message"));
        assertEquals("checkout-worker", title.getString("threadName"));
        assertEquals("gold", new JSONObject(crash.getString("user_attributes")).getString("tier"));
        assertEquals(app.dispatch4.ApplicationState.getSessionId(), crash.getString("session_id"));
        assertTrue(crash.getString("application_token").length() > 0);
        assertTrue(crash.getLong("reported_at") > 0);
        assertTrue(new org.json.JSONArray(crash.getString("threads_details")).length() > 0);
        // The count falls to 0 once the stored row is deleted, which happens after all its
        // attachments were taken.
        while (CrashTokenStore.getCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // Two attachments: cart.json and the crash_state file.
        assertEquals(SdkCoreHandlers.CRASH_ATTACHMENTS.toString(), 2, SdkCoreHandlers.CRASH_ATTACHMENTS.size());
        assertTrue(SdkCoreHandlers.CRASH_ATTACHMENTS.contains("crash-token-1 ATTACHMENT_FILE cart.json {\"items\":3}"));
        // ... and its state, with the SDK's log lines stored before it under instabug_log.
        String state = SdkCoreHandlers.CRASH_ATTACHMENTS.stream().filter(a -> a.startsWith("crash-token-1 ATTACHMENT_FILE crash_state ")).findFirst().get();
        // Each entry starts with the token, type and name, so the JSON is parsed from the first
        // '{'.
        assertTrue(state, new JSONObject(state.substring(state.indexOf('{'))).getString("instabug_log").contains("IBG logs data store initialized"));
        assertEquals(0, CrashTokenStore.getCount());
    }

    @Test
    public void aServerErrorKeepsTheCrashForTheNextSync() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("CRASH_REPORTING", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        SdkCoreHandlers.CRASHES.clear();
        SdkCoreHandlers.CRASH_ERROR = 500;

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("stock count unreadable");
        }, "stock-worker");
        worker.start();
        worker.join();

        long end = System.currentTimeMillis() + 30_000;
        while (server.received.stream().noneMatch(r -> r.path.endsWith("/crashes")) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // The short pause lets the app handle the 500 before the stored row is checked.
        Thread.sleep(300);
        assertTrue(SdkCoreHandlers.CRASHES.isEmpty());
        assertEquals(1, CrashTokenStore.getCount());
        app.db.manager.DatabaseSession session = app.db.manager.DatabaseManager.getInstance().openDatabase();
        try (android.database.Cursor row = session.query("crashes_table", new String[]{"crash_state"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            // After the refusal the row stays in crashes_table, marked ready to be sent again.
            assertEquals("READY_TO_BE_SENT", row.getString(0));
        } finally {
            session.close();
        }

        // The app's next session start sends it.
        SdkCoreHandlers.CRASH_ERROR = 0;
        // Ending and then starting a session triggers the crash sync that resends the stored row.
        app.session2.SessionEventHandler.handle(new events.SessionStateChanged(false));
        app.session2.SessionEventHandler.handle(new events.SessionStateChanged(true));
        // The deadline is extended by 30 s, since the first wait may have used part of it.
        while (SdkCoreHandlers.CRASHES.isEmpty() && System.currentTimeMillis() < end + 30_000) {
            Thread.sleep(100);
        }
        assertEquals(1, SdkCoreHandlers.CRASHES.size());
        assertEquals("stock count unreadable", new JSONObject(new JSONObject(SdkCoreHandlers.CRASHES.get(0)).getString("title")).getJSONObject("error").getString("message"));
    }

    @Test
    public void crashReportingOffInTheFeaturesKeepsNoCrash() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("CRASH_REPORTING", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        SdkCoreHandlers.CRASHES.clear();
        // A features answer turns crash reporting off (the core's features event).
        app.util.CoreEventPublisher.d(new app.state.FeaturesFetchedState(SdkCoreHandlers.FEATURES.replace("\"crash_reporting\":true", "\"crash_reporting\":false")));
        long end = System.currentTimeMillis() + 30_000;
        while (app.cache.InstanceCache.getReproConfig().isCrashReportingAvailable() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse(app.cache.InstanceCache.getReproConfig().isCrashReportingAvailable());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("coupon code unreadable");
        }, "coupon-worker");
        worker.start();
        worker.join();
        // A fixed wait, since there is no event to poll for when no crash gets stored.
        Thread.sleep(1000);
        assertEquals(0, CrashTokenStore.getCount());
        assertTrue(SdkCoreHandlers.CRASHES.isEmpty());
    }

    @Test
    public void theAppsConsoleLogEntriesGoIntoTheReport() {
        app.telemetry.Report report = new app.telemetry.Report();
        report.reportId = "console-log-report";
        app.telemetry.ReportData data = new app.telemetry.ReportData();
        data.consoleLogs.add("basket opened");
        data.consoleLogs.add("coupon applied");
        // populateUserData copies the console log entries into the report in their order.
        app.util.InstabugUtils.populateUserData(report, data);
        assertEquals(java.util.Arrays.asList("basket opened", "coupon applied"), report.consoleLogs);
    }
}
