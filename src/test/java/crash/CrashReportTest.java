package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crashdb.CrashTokenStore;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Issue 12, crashes: the SDK started by the app catches an uncaught exception, stores it in
 * crashes_table and its crash sync job sends it to the stand-in (POST /crashes); the row goes once
 * the server took it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private StandInServer server;

    @After
    public void stop() {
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

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("cart total went negative");
        }, "checkout-worker");
        worker.start();
        worker.join();

        long end = System.currentTimeMillis() + 10_000;
        while (SdkCoreHandlers.CRASHES.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse("the stand-in received no crash", SdkCoreHandlers.CRASHES.isEmpty());
        JSONObject crash = new JSONObject(SdkCoreHandlers.CRASHES.get(0));
        assertEquals("java.lang.IllegalStateException", crash.getJSONObject("error").getString("name"));
        assertEquals("cart total went negative", crash.getJSONObject("error").getString("message"));
        assertEquals("checkout-worker", crash.getString("threadName"));
        Thread.sleep(200);
        assertEquals(0, CrashTokenStore.getCount());
    }
}
