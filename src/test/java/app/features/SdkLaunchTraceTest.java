package app.features;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Custom traces: the SDK built at the app's start fetches its features, whose
 * "diagnostics" (the stand-in's) turn the custom traces and the SDK launch trace on; the build is
 * then recorded as the launch trace "builder-main" (tasks.DispatchRunnable kind 4,
 * app.diagnostics4.TraceRunnable) in diagnostics_custom_traces.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLaunchTraceTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = FeatureFetchTest.serverAtProcessStart(SdkCoreHandlers.FEATURES);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void theSdkBuildIsRecordedAsItsLaunchTrace() throws Exception {
        long duration = -1;
        for (long end = System.currentTimeMillis() + 30_000; duration < 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            try (Cursor rows = registry.ExecutorRegistry.getTracer().cacheManager.storage.database.rawQuery(
                    "SELECT duration FROM diagnostics_custom_traces WHERE name = ?", new String[]{"builder-main"})) {
                duration = rows.moveToFirst() ? rows.getLong(0) : -1;
            }
        }
        assertTrue("no builder-main trace was recorded", duration > 0);
    }
}
