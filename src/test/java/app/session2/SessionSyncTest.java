package app.session2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.FlagReader;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;
import v3.V3Session;

/**
 * Sessions: from the app's start the SDK's activity tracking opens a v3 session (a row
 * in session_table); when
 * the app goes to background (its screen stops and the system's TRIM_MEMORY_UI_HIDDEN comes) the session ends and SessionSyncJob
 * posts it to the stand-in's {apm url}/sessions/v3; a next session under the batch threshold waits
 * for the sync interval, and one beyond the store limit drops the oldest.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionSyncTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aSessionIsSentWhenTheAppGoesToBackground() throws Exception {
        // Feature states and the running session are process-wide: start as a fresh process does,
        // with the SDK on and no session running.
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        assertTrue(shown instanceof NavigationBaseActivity);
        for (long end = System.currentTimeMillis() + 30_000; (SessionEventHandler.currentSession == null
                || storage.SessionDataStore.INSTANCE.get(SessionEventHandler.currentSession.id) == null) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        V3Session session = SessionEventHandler.currentSession;
        assertNotNull("the start opened no session", session);
        // session_table holds the running session.
        assertEquals(model.SessionSyncStatus.RUNNING, storage.SessionDataStore.INSTANCE.get(session.id).syncStatus);
        SdkCoreHandlers.SESSION_BATCHES.clear();

        // The app goes to background: its screen stops, then the system says its UI is hidden.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(shown);
        instrumentation.callActivityOnStop(shown);
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        long end = System.currentTimeMillis() + 30_000;
        // A late batch of an earlier test's app may reach this stand-in too: take the one with this session.
        while (batchOf(session.id) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertNotNull("the stand-in received no batch with the session", batchOf(session.id));
        JSONObject batch = new JSONObject(batchOf(session.id));
        // The batch's shared values go top level; the reserved id stays with its session.
        assertEquals(1, batch.getJSONArray("ses").length());
        assertEquals(session.id, batch.getJSONArray("ses").getJSONObject(0).getString("id"));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlarel.app.R.string.instabug_app_token), batch.getString("at"));
        // The stand-in's answer marks the session synced, and synced sessions leave session_table.
        end = System.currentTimeMillis() + 30_000;
        while (storage.SessionDataStore.INSTANCE.get(session.id) != null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertNull(storage.SessionDataStore.INSTANCE.get(session.id));

        // A second session, ended within the sync interval and under the batch threshold, is held back (stays OFFLINE).
        instrumentation.callActivityOnStart(shown);
        instrumentation.callActivityOnResume(shown);
        for (end = System.currentTimeMillis() + 30_000; SessionEventHandler.currentSession == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        V3Session second = SessionEventHandler.currentSession;
        instrumentation.callActivityOnPause(shown);
        instrumentation.callActivityOnStop(shown);
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // The session's end, then the sync it queued, have run once a task queued after each on its executor runs.
        for (Object executor : new Object[]{SessionEventHandler.executor.getValue(), app.sync2.SyncModule.syncExecutor.getValue()}) {
            java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            ((java.util.concurrent.Executor) executor).execute(done::countDown);
            assertTrue(done.await(30, java.util.concurrent.TimeUnit.SECONDS));
        }
        assertEquals(model.SessionSyncStatus.OFFLINE, storage.SessionDataStore.INSTANCE.get(second.id).syncStatus);

        // At the store limit (1 here) the next session drops the oldest stored one, counted for the next batch ("dsc").
        FlagReader.storeLimit.setValue(FlagReader.properties[1], 1);
        instrumentation.callActivityOnStart(shown);
        instrumentation.callActivityOnResume(shown);
        for (end = System.currentTimeMillis() + 30_000; storage.SessionDataStore.INSTANCE.get(second.id) != null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        assertNull(storage.SessionDataStore.INSTANCE.get(second.id));
        assertEquals(1, FlagReader.droppedSessionsCount.getValue(FlagReader.properties[2], FlagReader.INSTANCE));
    }

    private static String batchOf(String sessionId) {
        for (String body : new java.util.ArrayList<>(SdkCoreHandlers.SESSION_BATCHES)) {
            if (body.contains(sessionId)) {
                return body;
            }
        }
        return null;
    }
}
