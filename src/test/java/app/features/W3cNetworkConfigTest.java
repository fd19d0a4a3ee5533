/*
 * Checks that remote network config reaches the app's own HTTP calls and their APM logs. At
 * process start the served features JSON, with its closing brace dropped, gains
 * "manual_screenshot" and a "network_config" block. The test then waits until W3cConfigStore's
 * generated-header preference is set and pins the sampling draw. It launches the app and
 * backgrounds it so the session syncs to APM, then matches the traceparent header that GET
 * /v2/users/me carried against that request's network log. SdkCoreHandlers.FEATURES is static and
 * shared by every test in the process, so @AfterClass puts back the value saved here.
 */
package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Looper;

import com.torlarel.app.StartApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.interactions.UserInteractionsConfig;
import app.network.W3cConfigStore;
import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import sdk.values.SdkValues;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Remote config's network part: the features the SDK fetches at its start carry
 * "network_config" (W3C trace context) and "manual_screenshot"; app.config2.NetworkConfigApplier
 * applies them, and the app's own requests then carry a generated traceparent header, which their
 * APM network logs send with its partial id and start time.
 */
@RunWith(RobolectricTestRunner.class)
public class W3cNetworkConfigTest {

    private static String served;
    private static StandInServer atProcessStart;

    @BeforeClass
    public static void start() throws Exception {
        served = SdkCoreHandlers.FEATURES;
        // The appended text needs served to end in "}". For example, {"a":1} becomes
        // {"a":1,"manual_screenshot":true,"network_config":{...}}, where the first of the two
        // final braces closes network_config and the second closes the whole object.
        atProcessStart = FeatureFetchTest.serverAtProcessStart(served.substring(0, served.length() - 1) + ",\"manual_screenshot\":true,"
                + "\"network_config\":{\"w3c_external_trace_id_enabled\":1.0,\"w3c_generated_header\":true,\"w3c_caught_header\":true}}");
    }

    @AfterClass
    public static void stop() {
        SdkCoreHandlers.FEATURES = served;
        atProcessStart.stop();
    }

    @Test
    public void theAppsRequestsCarryAGeneratedTraceparentIntoTheirApmLogs() throws Exception {
        W3cConfigStore w3c = new W3cConfigStore();
        // The check keeps polling until the fetched config has set the generated-header flag, so
        // the assertions below read applied values and not defaults.
        assertTrue("no fetch recorded", FeatureFetchTest.awaitFetch(() -> (Boolean) w3c.generatedHeaderPref.getValue(null, w3c)) > 0);
        assertEquals(Boolean.TRUE, new UserInteractionsConfig().manualScreenshotPref.getValue(null, null));
        // beValue holds the fetched rate, here the 1.0 from w3c_external_trace_id_enabled, and
        // sdkValue holds this device's draw.
        SdkValues sampling = (SdkValues) w3c.traceIdSamplingPref.getValue(null, w3c);
        assertEquals(1.0, sampling.beValue, 0.0);
        // This device's draw is random (a draw of 1.00, one in 200, is below no rate): fix it.
        sampling.sdkValue = 0.5;
        // The changed object is written back through the preference under properties[0], so the
        // SDK reads the fixed draw.
        w3c.traceIdSamplingPref.setValue(W3cConfigStore.properties[0], sampling);

        // Both features are enabled and the static session state is reset, so the launch opens a
        // fresh session as on a first resume.
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("APM", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        StandInServer server = new StandInServer(StandInServer.defaultDataFile());
        try {
            Activity shown = StartApp.launch(server);
            awaitOnMain(() -> SessionEventHandler.currentSession != null);
            // Anything received before backgrounding is dropped, so entry 0 below is the sync this
            // backgrounding triggers.
            SdkCoreHandlers.APM_SESSIONS.clear();
            android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // Pause, stop and a UI_HIDDEN trim together take the app to the background, which ends
            // the session and starts its sync.
            instrumentation.callActivityOnPause(shown);
            instrumentation.callActivityOnStop(shown);
            RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
            awaitOnMain(() -> !SdkCoreHandlers.APM_SESSIONS.isEmpty());
            assertFalse("the stand-in received no APM session", SdkCoreHandlers.APM_SESSIONS.isEmpty());

            // This takes the first GET whose path ends in /users/me and reads its traceparent. The
            // result is null if there is no such request or the request has no such header.
            String header = server.received.stream().filter(r -> r.method.equals("GET") && r.path.endsWith("/users/me"))
                    .map(r -> r.header("traceparent")).findFirst().orElse(null);
            assertNotNull("GET /v2/users/me came without a traceparent", header);
            // W3C trace-context form: version 00, a 32-hex trace id, a 16-hex parent id and flags
            // 01 (sampled).
            assertTrue(header, header.matches("00-[0-9a-f]{32}-[0-9a-f]{16}-01"));
            JSONArray logs = new JSONObject(SdkCoreHandlers.APM_SESSIONS.get(0)).getJSONArray("ses").getJSONObject(0)
                    .getJSONObject("nts").getJSONArray("nl");
            JSONObject userLog = null;
            // When more than one log matches, the last matching log is kept.
            for (int i = 0; i < logs.length(); i++) {
                if (logs.getJSONObject(i).getString("u").endsWith("/v2/users/me")) {
                    userLog = logs.getJSONObject(i);
                }
            }
            assertNotNull("no network log of GET /v2/users/me: " + logs, userLog);
            assertEquals(header, userLog.getString("wgeti"));
            // w3cc is expected false because the header was generated by the SDK and not caught
            // from the app.
            assertFalse(userLog.getBoolean("w3cc"));
            assertTrue(userLog.getLong("pid") >= 0 && userLog.getLong("etst") > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * Each pass advances the main looper by 100 ms so posted work runs, then sleeps 50 ms for
     * background threads, for up to 30 s. On timeout it returns quietly, so callers assert
     * afterwards.
     */
    private static void awaitOnMain(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
