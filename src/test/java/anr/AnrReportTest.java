package anr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.torlarel.app.StartApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * ANRs: with ANRs on in the SDK's features, the SDK started by the app runs its ANR
 * detector (app.runner.TaskRunner kind 16); a main thread blocked past the system's 5 s threshold
 * (ShadowAnrSystem stands in for the system's judgment) gives an ANR, stored and sent to the
 * stand-in (POST /crashes/anr) with the blocked main thread's stack; its state (with the user's
 * attributes) then goes under the token the stand-in answered with, with the SDK's
 * stored log lines, once, under instabug_log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnrSystem.class)
public class AnrReportTest {
    private static StandInServer atProcessStart;
    private static String features;
    private StandInServer server;

    /**
     * The SDK fetches its features while the application is created, before a test runs (as
     * app.features.FeatureFetchTest): its server is up from the start, with ANRs on.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        features = SdkCoreHandlers.FEATURES;
        SdkCoreHandlers.FEATURES = features.replace("\"anr\":false", "\"anr\":true");
        atProcessStart = new StandInServer(StandInServer.defaultDataFile());
        atProcessStart.start(0);
        System.setProperty("instabug.baseUrl", atProcessStart.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stopServer() {
        atProcessStart.stop();
        SdkCoreHandlers.FEATURES = features;
    }

    @After
    public void stop() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("IBG-ANR-detector")) {
                ((crashes.AnrDetectorThread) thread).stopped = true;
                thread.interrupt();
            }
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aBlockedMainThreadIsReportedAsAnAnr() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("CRASH_REPORTING", FeatureState.ENABLED);
        SdkCoreHandlers.ANRS.clear();
        SdkCoreHandlers.CRASH_ATTACHMENTS.clear();
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        com.instabug.library.Instabug.setUserAttribute("tier", "gold");

        new Handler(Looper.getMainLooper()).post(AnrReportTest::loadCartOnTheMainThread);
        shadowOf(Looper.getMainLooper()).idle();

        long end = System.currentTimeMillis() + 30_000;
        while (!sent() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("the stand-in received no ANR with the blocked main thread: " + SdkCoreHandlers.ANRS, sent());
        // Its state (AnrReporter.createAnr's anr_state) follows under the token the server answered with.
        while (stateSent() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue("no ANR state under an ANR's token: " + SdkCoreHandlers.CRASH_ATTACHMENTS, stateSent() != null);
        assertTrue(stateSent(), new JSONObject(stateSent().substring(stateSent().indexOf('{'))).getString("user_attributes").contains("gold"));
        // ... and the SDK's log lines stored before it (LogExporter.exportLogs, the IBG logs store's query).
        assertTrue(stateSent(), new JSONObject(stateSent().substring(stateSent().indexOf('{'))).getString("instabug_log").contains("IBG logs data store initialized"));
        assertTrue(stateSent(), stateSent().indexOf("IBG logs data store initialized") == stateSent().lastIndexOf("IBG logs data store initialized"));
    }

    /** The ANR's state file as the stand-in took it under an ANR's token, or null. */
    private static String stateSent() {
        synchronized (SdkCoreHandlers.CRASH_ATTACHMENTS) {
            for (String upload : SdkCoreHandlers.CRASH_ATTACHMENTS) {
                if (upload.startsWith("anr-token-") && upload.contains(" anr_state ")) {
                    return upload;
                }
            }
        }
        return null;
    }

    private static boolean sent() throws Exception {
        synchronized (SdkCoreHandlers.ANRS) {
            for (String anr : SdkCoreHandlers.ANRS) {
                if (new JSONObject(anr).getString("main_thread_details").contains("loadCartOnTheMainThread")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's main thread busy past the threshold. */
    private static void loadCartOnTheMainThread() {
        try {
            Thread.sleep(ShadowAnrSystem.THRESHOLD_MS + 2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
