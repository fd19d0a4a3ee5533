package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.torlarel.app.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.db.manager.DatabaseManager;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * SDK event counts: an SDK event logged through the SDK's API (ZennoNor.logSDKEvent, as
 * a wrapper calls it) is counted in the sdk_events table; the start's session starts the
 * diagnostics sync, which sends the counts to the stand-in (POST /diagnostics, "sdk_events") and
 * clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkEventCountsTest {
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private static long count(String key) {
        try (Cursor c = DatabaseManager.getInstance().openDatabase().database.rawQuery("SELECT SUM(count) FROM sdk_events WHERE key = ?", new String[]{key})) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    @Test
    public void loggedSdkEventsAreCountedAndSentWithTheDiagnostics() throws Exception {
        // The SDK's preferences holder is JVM-wide: a fresh process binds it to this application's preferences.
        app.dispatch4.PrefsHolder.instance = null;
        // The counts are on, as an earlier run's features stored them (the stand-in's keep them on).
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.PrefsHolder.PREFERENCES_NAME, 0).edit().putBoolean("SDK_EVENTS", true).commit();
        SdkCoreHandlers.DIAGNOSTICS.clear();
        app.wrapper.FeatureManager.getInstance().setState("INSTABUG", app.wrapper.FeatureState.ENABLED);
        app.session2.SessionEventHandler.currentSession = null;
        app.session2.ActivityLifecycleTracker.resumedFirstTime = true;
        diagnostics3.InstabugErrorLogger.logSdkEvent("Instabug.show");
        diagnostics3.InstabugErrorLogger.logSdkEvent("Instabug.show");
        long end = System.currentTimeMillis() + 30_000;
        while (count("Instabug.show") < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("the SDK event's count", 2, count("Instabug.show"));

        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        end = System.currentTimeMillis() + 60_000;
        String body = null;
        while (body == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            body = new java.util.ArrayList<>(SdkCoreHandlers.DIAGNOSTICS).stream().filter(b -> b.contains("\"sdk_events\"")).findFirst().orElse(null);
        }
        assertTrue("the stand-in received no SDK event counts: " + SdkCoreHandlers.DIAGNOSTICS, body != null);
        assertTrue("the counts sent: " + body, body.contains("{\"key\":\"Instabug.show\",\"count\":2}"));
        while (count("Instabug.show") > 0 && System.currentTimeMillis() < end + 10_000) {
            Thread.sleep(50);
        }
        assertEquals("the sent counts stay", 0, count("Instabug.show"));
    }
}
