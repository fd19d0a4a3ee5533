/*
 * Checks that user events are counted and synced. The first test logs "opened_offers" twice before
 * launch, waits for EventOccurrenceStore to count 2, launches the app and backgrounds it. It then
 * expects the session batch's "ue" array to hold both events. The second test registers two
 * activities of one class with ActivityLifecycleObserver and logs one event. It then destroys one
 * of the two activities and expects the event to remain. EventOccurrenceStore is a process-wide
 * singleton, so teardown empties its events along with stopping the server.
 */
package app.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Looper;

import com.instabug.library.Instabug;
import com.torlarel.app.StartApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chat.sync.ActivityLifecycleObserver;
import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * User events: events the app logs at its start (Instabug.logUserEvent) are counted for
 * the user in user_events_logs (the count surveys and announcements target by) and go out with
 * the session to the stand-in's /sessions/v3 as its user events ("ue").
 */
@RunWith(RobolectricTestRunner.class)
public class UserEventsTest {
    private StandInServer server;

    @After
    public void stop() {
        EventOccurrenceStore.getInstance().events.clear();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Each pass advances the main looper by 100 ms and sleeps 50 ms, for up to 30 s, and the last
     * check's result is asserted with the given message.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void loggedEventsAreCountedAndSentWithTheSession() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        // Clearing the current session and marking the next resume as the first makes the launch
        // open a new session.
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        Instabug.logUserEvent("opened_offers");
        Instabug.logUserEvent("opened_offers");
        await("the event was not counted twice", () -> EventOccurrenceStore.getInstance().countOccurrences("opened_offers") == 2);

        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        await("the start opened no session", () -> SessionEventHandler.currentSession != null);
        // The id is read now because backgrounding ends the session.
        String sessionId = SessionEventHandler.currentSession.id;
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause, stop and a UI_HIDDEN trim take the app to the background, which sends the
        // session's batch.
        instrumentation.callActivityOnPause(shown);
        instrumentation.callActivityOnStop(shown);
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        await("the stand-in received no batch with the session", () -> batchOf(sessionId) != null);
        // The batch's one session gives its values top level (as SessionSyncTest's "at").
        JSONArray events = new JSONObject(batchOf(sessionId)).getJSONArray("ue");
        // Both logs of the same name appear as separate entries, so the array length is 2 and
        // entry 1 is the second log.
        assertEquals(2, events.length());
        assertEquals("opened_offers", events.getJSONObject(1).getString("event"));
    }

    @Test
    public void closingOneOfTwoScreensOfOneClassKeepsTheEvents() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        ActivityLifecycleObserver observer = new ActivityLifecycleObserver();
        Activity first = Robolectric.buildActivity(Activity.class).get();
        // The two activities share the class Activity and are only passed to onActivityCreated,
        // never started.
        observer.onActivityCreated(first, null);
        observer.onActivityCreated(Robolectric.buildActivity(Activity.class).get(), null);
        // Events logged during the launch are dropped, so the size checked below counts only the
        // next log.
        EventOccurrenceStore.getInstance().events.clear();
        Instabug.logUserEvent("opened_offers");
        // One instance of the class is destroyed while another of the same class is still alive.
        observer.onActivityDestroyed(first);
        assertEquals(1, EventOccurrenceStore.getInstance().events.size());
    }

    private static String batchOf(String sessionId) {
        // The list is copied first so the loop reads a snapshot while the server may still be
        // appending, and the first body containing the id is returned as a plain substring match.
        for (String body : new java.util.ArrayList<>(SdkCoreHandlers.SESSION_BATCHES)) {
            if (body.contains(sessionId)) {
                return body;
            }
        }
        return null;
    }
}
