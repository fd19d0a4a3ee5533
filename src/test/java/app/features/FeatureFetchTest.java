package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.components.SdkCore;
import app.config2.FeatureFlagsStore;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Feature flags and remote config: the SDK the application builds as it is created
 * fetches its features from the stand-in (GET /features, FeatureFetchTask) and applies them: the
 * plan state and the feature flags' mode and store limit. (MalformedFeaturesTest: a malformed
 * answer.)
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFetchTest {

    private static StandInServer server;

    /**
     * The SDK fetches its features while the application is created, before a test runs: its
     * server is up and named from the start, as a device's is. (JUnit runs this outside
     * Robolectric's sandbox: the test sees the fetch through the app's own state only.)
     */
    static StandInServer serverAtProcessStart(String features) throws Exception {
        SdkCoreHandlers.FEATURES = features;
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        standIn.start(0);
        System.setProperty("instabug.baseUrl", standIn.baseUrl().replace("/v2/", ""));
        return standIn;
    }

    /** Waits for the start's features fetch to be handled (LAST_FETCHED_AT records it) and applied. */
    static long awaitFetch(java.util.function.BooleanSupplier applied) throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("instabug", Context.MODE_PRIVATE);
        long end = System.currentTimeMillis() + 30_000;
        while ((prefs.getLong("LAST_FETCHED_AT", 0) == 0 || !applied.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        return prefs.getLong("LAST_FETCHED_AT", 0);
    }

    @BeforeClass
    public static void start() throws Exception {
        server = serverAtProcessStart(SdkCoreHandlers.FEATURES);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void featuresAreFetchedAtStartAndApplied() throws Exception {
        assertTrue("no fetch recorded", awaitFetch(() -> Gd.B_2.j() != null && SdkCore.getConfigStore().getMode2() == 1) > 0);
        assertEquals("stand-in", Gd.B_2.j().sdkVersion);
        FeatureFlagsStore flags = SdkCore.getConfigStore();
        assertEquals(1, flags.getMode2());
        assertEquals(150, ((Number) flags.storeLimit.getValue(FeatureFlagsStore.properties[1], flags)).intValue());
    }
}
