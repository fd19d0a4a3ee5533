/*
 * Launches the app against a StandInServer, sends it to the background and polls the SDK's shared
 * preferences. The test waits until the stored diagnostics for today count at least two successful
 * requests. It first resets static SDK state, because statics survive between tests in the same
 * JVM. It then checks that the stored day key is local midnight in milliseconds.
 */
package network.diagnostics;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.SharedPreferences;

import com.torlarel.app.StartApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.StandInServer;

/**
 * Network diagnostics: the SDK started by the app counts its own requests per day; when
 * the app goes to background its session syncs reach the stand-in, and the counts are stored in
 * the SDK's preferences (network_diagnostics_wrapper) by the timed dump.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosticsTest {

    @Test
    public void theSdksRequestsAreCounted() throws Exception {
        // Enables the SDK and resets the static session state that earlier tests may have changed.
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        StandInServer server = new StandInServer(StandInServer.defaultDataFile());
        try {
            Activity shown = StartApp.launch(server);
            android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // Pause, stop and the UI_HIDDEN trim together move the app to the background, which
            // the class javadoc ties to the session syncs.
            instrumentation.callActivityOnPause(shown);
            instrumentation.callActivityOnStop(shown);
            RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
            SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("instabug", 0);
            JSONObject today = null;
            // The dump runs off the test thread, so the preference is read every 200 ms for up to
            // 30 s.
            long end = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < end) {
                String stored = prefs.getString("network_diagnostics_wrapper", "");
                // An empty stored string means no dump has run yet. Otherwise only the today
                // object is read.
                today = stored.isEmpty() ? null : new JSONObject(stored).getJSONObject("today");
                if (today != null && today.getInt("success_count") >= 2) {
                    break;
                }
                Thread.sleep(200);
            }
            assertTrue("no stored count of the session syncs: " + today, today != null && today.getInt("success_count") >= 2);
            // The expected date is the start of the current day in the default time zone, built by
            // zeroing a Calendar's time fields.
            java.util.Calendar midnight = java.util.Calendar.getInstance();
            midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
            midnight.set(java.util.Calendar.MINUTE, 0);
            midnight.set(java.util.Calendar.SECOND, 0);
            midnight.set(java.util.Calendar.MILLISECOND, 0);
            assertTrue(today.getLong("date") == midnight.getTimeInMillis());
        } finally {
            // Stopped in finally because here the server is a local variable, with no @After hook
            // to stop it.
            server.stop();
        }
    }
}
