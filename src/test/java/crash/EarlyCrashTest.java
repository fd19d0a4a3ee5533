package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.instabug.crash.CrashPlugin;
import com.instabug.library.core.plugin.PluginsManager;
import com.torlarel.app.StartApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import locator.ConditionalPropertyParcel;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Early crashes: the features' an_crash_early_capture turns the crash module's early
 * capture on (crash.early.EarlyCrashLifecycle); an uncaught exception is then kept in the early
 * crashes' cache, not sent, and the SDK's next start, or a network that comes up, sends it to the
 * stand-in (POST /crashes).
 */
@RunWith(RobolectricTestRunner.class)
public class EarlyCrashTest {
    private static String features;
    private static StandInServer atProcessStart;
    private StandInServer server;

    /** The features are fetched while the application is created (as FatalHangTest). */
    @BeforeClass
    public static void startServer() throws Exception {
        features = SdkCoreHandlers.FEATURES;
        // The replace only works if FEATURES contains the exact text "crash_reporting":true;
        // otherwise the flag is never added and the wait on earlyCaptureEnabled fails.
        SdkCoreHandlers.FEATURES = features.replace("\"crash_reporting\":true", "\"crash_reporting\":true,\"an_crash_early_capture\":true");
        atProcessStart = new StandInServer(StandInServer.defaultDataFile());
        atProcessStart.start(0);
        System.setProperty("instabug.baseUrl", atProcessStart.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stopServer() {
        // Puts back the unmodified features so later test classes do not inherit early capture.
        SdkCoreHandlers.FEATURES = features;
        atProcessStart.stop();
    }

    /** Early capture is JVM-wide state (the crash preferences' holder and the plugin's lifecycle). */
    @After
    public void stop() {
        // Clears the parsed configuration and the early-capture flag, so the next test starts with
        // early capture off.
        ConditionalPropertyParcel.parseConfigurations("{}");
        CrashPlugin.earlyCrashes.earlyCaptureEnabled = false;
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aCrashKeptByTheEarlyPathIsSentAtTheNextStart() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("CRASH_REPORTING", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        // The flag turns on asynchronously after the features arrive. CRASHES is cleared only
        // after this, so only crashes thrown below are counted.
        assertTrue("early capture stayed off", await(() -> CrashPlugin.earlyCrashes.earlyCaptureEnabled));
        SdkCoreHandlers.CRASHES.clear();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("cart total went negative");
        }, "checkout-worker");
        worker.start();
        // join returns only after the uncaught-exception handler, which runs on the dying thread,
        // has finished, so the cache can be inspected right away.
        worker.join();
        File cache = ConditionalPropertyParcel.getCacheHandler().cacheDir;
        // Exactly one cached file and no POST confirm the crash was kept rather than sent.
        assertEquals(1, cache.listFiles().length);
        assertTrue(SdkCoreHandlers.CRASHES.isEmpty());

        // The app's next start starts the SDK's plugins again.
        PluginsManager.init(shown.getApplication());
        assertTrue("the stand-in received no crash", await(() -> !SdkCoreHandlers.CRASHES.isEmpty()));
        JSONObject crash = new JSONObject(SdkCoreHandlers.CRASHES.get(0));
        // The crash's title field is itself a JSON string, so it is parsed a second time to reach
        // error.name.
        assertEquals("java.lang.IllegalStateException", new JSONObject(crash.getString("title")).getJSONObject("error").getString("name"));
        assertEquals("cart total went negative", new JSONObject(crash.getString("title")).getJSONObject("error").getString("message"));
        // Passes whether the cache directory was deleted or only emptied.
        assertFalse(cache.exists() && cache.listFiles().length > 0);

        // Kept again, it goes out when a network comes up (the SDK's network monitor).
        SdkCoreHandlers.CRASHES.clear();
        Thread second = new Thread(() -> {
            throw new IllegalStateException("offline checkout");
        }, "checkout-worker");
        second.start();
        second.join();
        assertEquals(1, cache.listFiles().length);
        ConnectivityManager manager = shown.getSystemService(ConnectivityManager.class);
        // Simulates connectivity returning by calling onAvailable, with the active network, on
        // every callback the shadow ConnectivityManager holds.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        assertTrue("the network event sent no crash", await(() -> !SdkCoreHandlers.CRASHES.isEmpty()));
        assertEquals("offline checkout", new JSONObject(new JSONObject(SdkCoreHandlers.CRASHES.get(0)).getString("title")).getJSONObject("error").getString("message"));
    }

    private static boolean await(BooleanSupplier condition) throws Exception {
        // A 45-second ceiling. Each pass idles the main looper for 100 ms so that work posted
        // there can run while waiting.
        long end = System.currentTimeMillis() + 45_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The condition is evaluated once more, so a condition met exactly at the deadline still
        // passes.
        return condition.getAsBoolean();
    }
}
