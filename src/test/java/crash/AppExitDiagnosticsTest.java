package crash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.SharedPreferences;
import android.os.Looper;

import com.torlarel.app.StartApp;
import com.torlarel.app.TorlarelApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

import java.time.Duration;

import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Diagnostics: the app's exits the system recorded before this start (an ANR, a crash
 * and a low-memory kill) are counted as SDK events by the crash plugin's diagnostics at the app's
 * start and sent with the diagnostics sync; only the SDK's incidents are counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppExitDiagnosticsTest.PreviousRun.class)
public class AppExitDiagnosticsTest {
    private StandInServer server;

    /**
     * The device ran the app before: the SDK event counts are on (as that run's features stored
     * them) and the system recorded the app's exits since, before this process started.
     */
    public static class PreviousRun extends TorlarelApplication {
        @Override
        public void onCreate() {
            // The SDK's preferences holder is JVM-wide: it keeps the first application's.
            app.dispatch4.PrefsHolder holder = app.dispatch4.PrefsHolder.instance;
            (holder != null ? (SharedPreferences) holder.primary : getSharedPreferences("instabug", 0)).edit().putBoolean("SDK_EVENTS", true).commit();
            for (int reason : new int[]{ApplicationExitInfo.REASON_ANR, ApplicationExitInfo.REASON_CRASH, ApplicationExitInfo.REASON_LOW_MEMORY}) {
                shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                        .setReason(reason).setTimestamp(System.currentTimeMillis() - 60_000).build());
            }
            super.onCreate();
        }
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void recordedExitsAreSentAsSdkEventCounts() throws Exception {
        SdkCoreHandlers.DIAGNOSTICS.clear();
        // The running session is process-wide: start as a fresh process does, with none running.
        app.wrapper.FeatureManager.getInstance().setState("INSTABUG", app.wrapper.FeatureState.ENABLED);
        app.session2.SessionEventHandler.currentSession = null;
        app.session2.ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        long end = System.currentTimeMillis() + 60_000;
        String body = null;
        while (body == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            body = new java.util.ArrayList<>(SdkCoreHandlers.DIAGNOSTICS).stream().filter(b -> b.contains("_os_captured")).findFirst().orElse(null);
        }
        assertTrue("the stand-in received no exit counts: " + SdkCoreHandlers.DIAGNOSTICS, body != null);
        assertTrue("the counts sent: " + body, body.contains("{\"key\":\"anr_os_captured\",\"count\":1}")
                && body.contains("{\"key\":\"crash_os_captured\",\"count\":1}") && !body.contains("other_os_captured"));
    }
}
