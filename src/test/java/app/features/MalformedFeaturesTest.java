package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.components.SdkCore;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * A malformed config: the start's features answer doesn't parse; the SDK records the
 * fetch (LAST_FETCHED_AT), logs the parse error and keeps its defaults (no plan state, feature
 * flags mode 2).
 */
@RunWith(RobolectricTestRunner.class)
public class MalformedFeaturesTest {

    private static String served;
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        served = SdkCoreHandlers.FEATURES;
        server = FeatureFetchTest.serverAtProcessStart("{\"ttl\":86400,\"feature_flags\":{\"mode\":1");
    }

    @AfterClass
    public static void stop() {
        SdkCoreHandlers.FEATURES = served;
        server.stop();
    }

    @Test
    public void aMalformedConfigIsRecordedAsFetchedAndChangesNothing() throws Exception {
        assertTrue("no fetch recorded", FeatureFetchTest.awaitFetch(() -> true) > 0);
        assertNull(Gd.B_2.j());
        assertEquals(2, SdkCore.getConfigStore().getMode2());
    }
}
