package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlarel.app.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.FlagReader;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Remote config: the features the SDK fetches at its start carry the v3 sessions'
 * config; ConfigReader applies it (limits the session sync reads, experiments, stitching), and the
 * app's sessions are resolved with stitching off. A negative limit takes the code's default.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private static String served;
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        served = SdkCoreHandlers.FEATURES;
        server = FeatureFetchTest.serverAtProcessStart(served.substring(0, served.length() - 1)
                + ",\"v3_session\":{\"rl\":3,\"i\":30,\"sl\":50,\"nf\":-5,\"se\":false,\"st\":60,\"ex\":{\"en\":true,\"l\":5}}}");
    }

    @AfterClass
    public static void stop() {
        SdkCoreHandlers.FEATURES = served;
        server.stop();
    }

    private static Object value(prefs.PrefDelegate pref, int index) {
        return pref.getValue(FlagReader.properties[index], FlagReader.INSTANCE);
    }

    @Test
    public void theV3SessionsConfigIsAppliedToTheStartsSession() throws Exception {
        assertTrue("no fetch recorded", FeatureFetchTest.awaitFetch(() -> ((Number) value(FlagReader.requestLimit, 4)).intValue() == 3
                && ((Number) value(FlagReader.experimentsLimit, 7)).intValue() == 5) > 0);
        assertEquals(3, ((Number) value(FlagReader.requestLimit, 4)).intValue());
        assertEquals(30L, ((Number) value(FlagReader.syncInterval, 3)).longValue());
        assertEquals(50, ((Number) value(FlagReader.storeLimit, 1)).intValue());
        assertEquals(100, ((Number) value(FlagReader.nonFatalsLimit, 10)).intValue());
        assertEquals(Boolean.TRUE, value(FlagReader.experimentsEnabled, 6));
        assertEquals(5, ((Number) value(FlagReader.experimentsLimit, 7)).intValue());

        StandInServer app = new StandInServer(StandInServer.defaultDataFile());
        try {
            StartApp.launch(app);
        } finally {
            app.stop();
        }
        // The session start resolves each session with the fetched stitching setting: with
        // stitching off a foreground session is stitched, not a new billable lead.
        assertEquals(model.SessionType.STITCHED, sessions.SessionStateResolver.instance.resolveSessionState(
                new model.SessionStats(System.nanoTime(), -1L, System.currentTimeMillis() * 1000L)));
    }
}
