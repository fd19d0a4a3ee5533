package crash;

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

import java.time.Duration;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Fatal hangs: with the features' android_fatal_hangs on, the crash plugin started by
 * the app runs the fatal hang detector (lorsarix.LorsaRixDetector); a main thread blocked past the
 * sensitivity the features give is stored (fatal_hangs_table) and sent to the stand-in
 * (POST /crashes/fatal_hang) with the blocked main thread's stack; its state (with the user's
 * attributes) then goes under the token the stand-in answered with.
 */
@RunWith(RobolectricTestRunner.class)
public class FatalHangTest {
    private static final long SENSITIVITY_MS = 6000;
    private static String features;
    private static StandInServer atProcessStart;
    private StandInServer server;

    /** The features are fetched while the application is created (as TerminationTest). */
    @BeforeClass
    public static void startServer() throws Exception {
        features = SdkCoreHandlers.FEATURES;
        SdkCoreHandlers.FEATURES = features.replace("\"crashes\":{", "\"crashes\":{\"android_fatal_hangs\":{\"enabled\":true,\"sensitivity\":" + SENSITIVITY_MS + "},");
        atProcessStart = new StandInServer(StandInServer.defaultDataFile());
        atProcessStart.start(0);
        System.setProperty("instabug.baseUrl", atProcessStart.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stopServer() {
        SdkCoreHandlers.FEATURES = features;
        atProcessStart.stop();
    }

    @After
    public void stop() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Instabug Fatal Hang detector thread")) {
                thread.interrupt();
            }
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aMainThreadBlockedPastTheSensitivityIsSentAsAFatalHang() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("CRASH_REPORTING", FeatureState.ENABLED);
        SdkCoreHandlers.FATAL_HANGS.clear();
        SdkCoreHandlers.CRASH_ATTACHMENTS.clear();
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        com.instabug.library.Instabug.setUserAttribute("tier", "gold");

        new Handler(Looper.getMainLooper()).post(FatalHangTest::loadCartOnTheMainThread);
        shadowOf(Looper.getMainLooper()).idle();

        long end = System.currentTimeMillis() + 30_000;
        while (!sent() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the stand-in received no fatal hang with the blocked main thread: " + SdkCoreHandlers.FATAL_HANGS, sent());
        // Its state (fatal_hang_state) follows under the token the server answered with.
        while (stateSent() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue("no fatal hang state under a fatal hang's token: " + SdkCoreHandlers.CRASH_ATTACHMENTS, stateSent() != null);
        assertTrue(stateSent(), new JSONObject(stateSent().substring(stateSent().indexOf('{'))).getString("user_attributes").contains("gold"));
    }

    /** The fatal hang's state file as the stand-in took it under a fatal hang's token, or null. */
    private static String stateSent() {
        synchronized (SdkCoreHandlers.CRASH_ATTACHMENTS) {
            for (String upload : SdkCoreHandlers.CRASH_ATTACHMENTS) {
                if (upload.startsWith("fatal-hang-token-") && upload.contains(" fatal_hang_state ")) {
                    return upload;
                }
            }
        }
        return null;
    }

    private static boolean sent() throws Exception {
        synchronized (SdkCoreHandlers.FATAL_HANGS) {
            for (String hang : SdkCoreHandlers.FATAL_HANGS) {
                JSONObject body = new JSONObject(hang);
                if (body.getString("main_thread_details").contains("loadCartOnTheMainThread")
                        && body.getString("title").contains("unresponsive for more than " + SENSITIVITY_MS + " milliseconds")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's main thread busy past the sensitivity. */
    private static void loadCartOnTheMainThread() {
        try {
            Thread.sleep(SENSITIVITY_MS + 2500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
