package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentCallbacks2;
import android.content.ContentValues;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torlarel.app.StartApp;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.components.SdkCore;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import app.settings.FlagReader;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Sessions: a v3 session keeps the app's stored feature flags it starts with
 * (session_features_flags_table, app/session2/SessionSyncTask) and its batch to {apm url}/sessions/v3
 * carries them as "ff" (the stand-in's features give flags mode 1).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionFeatureFlagsTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = FeatureFetchTest.serverAtProcessStart(SdkCoreHandlers.FEATURES);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void aSessionSendsTheFeatureFlagsItStartedWith() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        StandInServer app = new StandInServer(StandInServer.defaultDataFile());
        try {
            Activity shown = StartApp.launch(app);
            FeatureFetchTest.awaitFetch(() -> SdkCore.getConfigStore().getMode2() == 1);
            await(() -> SessionEventHandler.currentSession != null);
            String first = SessionEventHandler.currentSession.id;
            DatabaseSession db = DatabaseManager.getInstance().openDatabase();
            try {
                ContentValues row = new ContentValues();
                row.put("features_flags_key", "new_checkout");
                row.put("features_flags_value", "on");
                db.insert("features_flags", row);
            } finally {
                db.close();
            }
            // The app leaves and comes back: the new session starts with the flag, then the app leaves again.
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            toBackground(instrumentation, shown);
            await(() -> SessionEventHandler.currentSession == null);
            // The first session's sync ends (its batch sent, its row gone) before the app comes back.
            await(() -> batchOf(first) != null && storage.SessionDataStore.INSTANCE.get(first) == null);
            instrumentation.callActivityOnRestart(shown);
            instrumentation.callActivityOnStart(shown);
            instrumentation.callActivityOnResume(shown);
            await(() -> SessionEventHandler.currentSession != null && !first.equals(SessionEventHandler.currentSession.id)
                    && storage.SessionDataStore.INSTANCE.get(SessionEventHandler.currentSession.id) != null);
            String second = SessionEventHandler.currentSession.id;
            // The session's replay metadata is written after it starts; a session that ends before
            // that is dropped at its end by the replay controller (no metadata), so the test, like
            // a user, stays until it is written.
            await(() -> hasReplayMetadata(second));
            // The sync interval (360 minutes) has passed since the first sync, so the lone session goes out.
            FlagReader.lastSyncTimePref.setValue(FlagReader.properties[5], System.currentTimeMillis() - 360 * 60_000L);
            toBackground(instrumentation, shown);
            await(() -> batchOf(second) != null && storage.SessionDataStore.INSTANCE.get(second) == null);
            JSONObject batch = batchOf(second);
            Object ff = batch.has("ff") ? batch.get("ff") : batch.getJSONArray("ses").getJSONObject(0).get("ff");
            assertEquals("[{\"key\":\"new_checkout\",\"value\":\"on\"}]", ff.toString());
        } finally {
            app.stop();
        }
    }

    private static void toBackground(Instrumentation instrumentation, Activity shown) {
        instrumentation.callActivityOnPause(shown);
        instrumentation.callActivityOnStop(shown);
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    private static boolean hasReplayMetadata(String sessionId) {
        DatabaseSession db = DatabaseManager.getInstance().openDatabase();
        try (android.database.Cursor row = db.rawQuery("SELECT suuid FROM session_replay_metadata WHERE suuid = ?", new String[]{sessionId})) {
            return row.moveToFirst();
        } finally {
            db.close();
        }
    }

    private static JSONObject batchOf(String sessionId) {
        for (String body : new ArrayList<>(SdkCoreHandlers.SESSION_BATCHES)) {
            if (body.contains(sessionId)) {
                try {
                    return new JSONObject(body);
                } catch (org.json.JSONException e) {
                    throw new AssertionError(body, e);
                }
            }
        }
        return null;
    }

    private static void await(BooleanSupplier check) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; !check.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(check.getAsBoolean());
    }
}
