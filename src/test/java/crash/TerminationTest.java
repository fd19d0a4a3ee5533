package crash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlarel.app.StartApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Terminations: the previous run ended while the app was in front (the SDK's
 * preferences still mark it foreground); with the features' android_user_termination on, the
 * crash module's terminations handler (app.lambda.ObserverWrapper) makes the termination at the
 * launch's first start (app.termination: its state file and the run's visual steps) and sends it to
 * the stand-in (POST /crashes/android_user_termination, then its attachment under its token).
 */
@RunWith(RobolectricTestRunner.class)
public class TerminationTest {
    private static String features;
    private static StandInServer atProcessStart;
    private StandInServer server;

    /** The features are fetched while the application is created (as BackgroundAnrTest). */
    @BeforeClass
    public static void startServer() throws Exception {
        features = SdkCoreHandlers.FEATURES;
        SdkCoreHandlers.FEATURES = features.replace("\"crashes\":{", "\"crashes\":{\"android_user_termination\":{\"enabled\":true,\"time_between_sessions\":20000},");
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
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRunEndedInFrontIsSentAtTheNextLaunch() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("instabug", 0).edit()
                .putBoolean("ib_terminations_in_foreground", true).commit();
        File steps = new File(RuntimeEnvironment.getApplication().getFilesDir(), "instabug/vus/step0.png");
        steps.getParentFile().mkdirs();
        Files.write(steps.toPath(), "previous run's step".getBytes());
        SdkCoreHandlers.TERMINATIONS.clear();
        SdkCoreHandlers.CRASH_ATTACHMENTS.clear();
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);

        long end = System.currentTimeMillis() + 30_000;
        while (SdkCoreHandlers.CRASH_ATTACHMENTS.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the stand-in received no termination: " + SdkCoreHandlers.TERMINATIONS,
                SdkCoreHandlers.TERMINATIONS.size() == 1 && SdkCoreHandlers.TERMINATIONS.get(0)
                        .contains("The user terminated the app then relaunched it within")
                        && SdkCoreHandlers.TERMINATIONS.get(0).contains("\"report_id\""));
        assertTrue("no visual steps attachment: " + SdkCoreHandlers.CRASH_ATTACHMENTS, SdkCoreHandlers.CRASH_ATTACHMENTS.size() == 1
                && SdkCoreHandlers.CRASH_ATTACHMENTS.get(0).startsWith("termination-token-1 VISUAL_USER_STEPS"));
    }
}
