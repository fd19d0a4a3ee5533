/*
 * Checks that an ANR recorded for the app's previous process is sent to the server, and that the
 * running session then holds a baseline file. Class setup turns both ANR flags on in the served
 * features and starts a server before the application is created, so the feature fetch at startup
 * already sees them. Class teardown restores the features. The test launches the app against its
 * own server. It then polls the main looper and the received ANR list until one body holds both
 * the blocked main-thread frame and the cart-sync thread from ShadowPreviousRunAnr's trace.
 */
package anr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * Background ANRs: the app's previous run ended in an ANR the system recorded
 * (ShadowPreviousRunAnr); once the SDK's features turn ANRs on, the crash module's background ANR
 * feature (app.anr2.BackgroundAnrPlugin) reads the exit record, stores the ANR with its thread
 * dump and sends it to the stand-in (POST /crashes/anr).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPreviousRunAnr.class)
public class BackgroundAnrTest {
    private static String features;
    private static StandInServer atProcessStart;
    private StandInServer server;

    /** The features are fetched while the application is created (as AnrReportTest). */
    @BeforeClass
    public static void startServer() throws Exception {
        features = SdkCoreHandlers.FEATURES;
        // The replace changes the features only if the served JSON holds the exact text
        // "anr":false; the original string is kept so teardown can put it back.
        SdkCoreHandlers.FEATURES = features.replace("\"anr\":false", "\"anr\":true,\"anr_v2\":true");
        // ANRS is static, so this clears ANRs left by earlier test classes in the same process
        // before sent() reads it.
        SdkCoreHandlers.ANRS.clear();
        atProcessStart = new StandInServer(StandInServer.defaultDataFile());
        atProcessStart.start(0);
        // The SDK reads its host from this property, which is the server's base URL with any /v2/
        // segment removed.
        System.setProperty("instabug.baseUrl", atProcessStart.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stopServer() {
        SdkCoreHandlers.FEATURES = features;
        atProcessStart.stop();
    }

    @After
    public void stop() {
        // Each thread named IBG-ANR-detector is cast to AnrDetectorThread, flagged stopped and
        // interrupted; the interrupt wakes it if it is sleeping or waiting.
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
    public void thePreviousRunsAnrIsSent() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("CRASH_REPORTING", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);

        long end = System.currentTimeMillis() + 30_000;
        // Each round runs the main looper's due tasks for 100 ms of looper time, then sleeps 50 ms
        // of real time so threads off the main looper can move on.
        while (!sent() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the stand-in received no ANR of the previous run: " + SdkCoreHandlers.ANRS, sent());
        // The running session's cache directory holds the feature's baseline file.
        java.io.File baseline = null;
        // This wait has its own 30 seconds past the first deadline. The session directory is read
        // again each round because it can be null, or not yet hold bg_anr/trace-bl.txt.
        while ((baseline == null || !baseline.exists()) && System.currentTimeMillis() < end + 30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            java.io.File dir = app.di.ServiceLocator.getSessionDirectory().getCurrentSessionDirectory();
            baseline = dir == null ? null : new java.io.File(dir, "bg_anr/trace-bl.txt");
        }
        assertTrue("no baseline file in the running session's cache directory", baseline != null && baseline.exists());
    }

    /**
     * True once any received body names CartRepository.loadCart in main_thread_details and
     * cart-sync in threads_details. Both come from the trace in ShadowPreviousRunAnr, so a match
     * shows the system's thread dump was read.
     */
    private static boolean sent() throws Exception {
        synchronized (SdkCoreHandlers.ANRS) {
            for (String anr : SdkCoreHandlers.ANRS) {
                JSONObject body = new JSONObject(anr);
                if (body.getString("main_thread_details").contains("CartRepository.loadCart")
                        && body.getString("threads_details").contains("cart-sync")) {
                    return true;
                }
            }
        }
        return false;
    }
}
