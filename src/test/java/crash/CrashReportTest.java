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
 * Issue 12, crashes: the SDK started by the app catches an uncaught exception, stores it in
 * crashes_table with the app's file attachments and its crash sync job sends it to the stand-in
 * (POST /crashes), then the attachments under the server's token
 * (/crashes/:crash_token/attachments); the row goes once all were taken. A server error keeps the
 * crash stored, ready to be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private StandInServer server;

    @After
    public void stop() {
        SdkCoreHandlers.CRASH_ERROR = 0;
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
        SdkCoreHandlers.CRASHES.clear();
        SdkCoreHandlers.CRASH_ATTACHMENTS.clear();
        File cart = new File(shown.getFilesDir(), "cart.json");
        Files.write(cart.toPath(), "{\"items\":3}".getBytes(StandardCharsets.UTF_8));
        new FileAttachment(Uri.fromFile(cart), 2, "cart.json").run();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("cart total went negative");
        }, "checkout-worker");
        worker.start();
        worker.join();

        long end = System.currentTimeMillis() + 30_000;
        while (SdkCoreHandlers.CRASHES.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse("the stand-in received no crash", SdkCoreHandlers.CRASHES.isEmpty());
        JSONObject crash = new JSONObject(SdkCoreHandlers.CRASHES.get(0));
        assertEquals("java.lang.IllegalStateException", crash.getJSONObject("error").getString("name"));
        assertEquals("cart total went negative", crash.getJSONObject("error").getString("message"));
        assertEquals("checkout-worker", crash.getString("threadName"));
        while (CrashTokenStore.getCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(java.util.List.of("crash-token-1 ATTACHMENT_FILE cart.json {\"items\":3}"), SdkCoreHandlers.CRASH_ATTACHMENTS);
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
        Thread.sleep(300);
        assertTrue(SdkCoreHandlers.CRASHES.isEmpty());
        assertEquals(1, CrashTokenStore.getCount());
        app.db.manager.DatabaseSession session = app.db.manager.DatabaseManager.getInstance().openDatabase();
        try (android.database.Cursor row = session.query("crashes_table", new String[]{"crash_state"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("READY_TO_BE_SENT", row.getString(0));
        } finally {
            session.close();
        }
    }
}
