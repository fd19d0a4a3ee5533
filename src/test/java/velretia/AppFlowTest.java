/*
 * Exercises the SDK's app flows end to end. One StandInServer is started before the class so the
 * application can fetch its features while it is created, and a second server per test receives
 * the session. The test starts and ends a flow named checkout and waits until the SDK database
 * marks it ended. It then backgrounds the app and reads the first APM session the server captured
 * to check the flow's fields. Static SDK state is reset first because statics survive between
 * tests in the same JVM. APM_SESSIONS is cleared so that only sessions sent after the flow are
 * read.
 */
package velretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.database.Cursor;
import android.os.Looper;

import com.instabug.apm.APM;
import com.torlarel.app.StartApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.components.SdkCore;
import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.util.ServiceLocator;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * App flows: with APM on and the features' "apm" "traces" enabled (read by
 * app.flows.config.VelreTiaConfigParser), a flow the app starts and ends (com.instabug.apm.APM)
 * is stored in apm_flow and goes out with its APM session under "ets" when the session ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * Shared by the whole class and reached through the instabug.baseUrl system property, which is
     * set before any test creates the application.
     */
    private static StandInServer atProcessStart;
    private StandInServer server;

    /** The features are fetched while the application is created (as TerminationTest). */
    @BeforeClass
    public static void startServer() throws Exception {
        atProcessStart = new StandInServer(StandInServer.defaultDataFile());
        atProcessStart.start(0);
        // Drops the /v2/ suffix so the SDK can append its own paths.
        System.setProperty("instabug.baseUrl", atProcessStart.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stopServer() {
        atProcessStart.stop();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Waits up to 30 s of real time. Each round advances the main looper by 100 ms and sleeps
        // 50 ms so background work can post back.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Reads the flow's row straight from the SDK database. A missing row and an is_ended other
     * than 1 both count as not ended, and only the first matching row is looked at.
     */
    private static boolean ended(String name) {
        try (Cursor cursor = SdkCore.getDatabaseManager().openDatabase().rawQuery(
                "SELECT is_ended FROM apm_flow WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    @Test
    public void aStartedAndEndedFlowIsStoredAndSentWithItsSession() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("APM", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        // Clears the current session and restores the first-resume flag so that the launch below
        // opens a new session.
        ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        await("the start opened no session", () -> SessionEventHandler.currentSession != null);
        await("app flows were not enabled by the features", () -> ServiceLocator.getApmConfig().isEnabled());
        // Kept so that both the session's sid and the flow's fsid can be compared with it.
        String sessionId = SessionEventHandler.currentSession.id;

        APM.startFlow("checkout");
        // Advances the main looper 200 ms between start and end so the flow can have a non-zero
        // dmus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        APM.endFlow("checkout");
        await("the flow was not stored as ended", () -> ended("checkout"));

        // Cleared here so the first entry read below is the session sent after backgrounding.
        SdkCoreHandlers.APM_SESSIONS.clear();
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(shown);
        instrumentation.callActivityOnStop(shown);
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        await("the stand-in received no APM session", () -> !SdkCoreHandlers.APM_SESSIONS.isEmpty());
        // Each captured entry is a JSON body string, and the session is the first element of its
        // ses array.
        JSONObject sent = new JSONObject(SdkCoreHandlers.APM_SESSIONS.get(0)).getJSONArray("ses").getJSONObject(0);
        assertEquals(sessionId, sent.getString("sid"));
        JSONArray flows = sent.getJSONArray("ets");
        JSONObject flow = flows.getJSONObject(0);
        assertEquals("checkout", flow.getString("n"));
        assertTrue(flow.getBoolean("if"));
        assertEquals(sessionId, flow.getString("fsid"));
        assertTrue("no duration: " + flow, flow.getLong("dmus") > 0);
        // The flow must carry no er key.
        assertFalse(flow.has("er"));
    }
}
