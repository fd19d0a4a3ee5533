package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.torlarel.app.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.db.manager.DatabaseHelper;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * Non-fatals: the SDK database, new (made by the SDK's helper, so with its non_fatal
 * table), holds a non-fatal an earlier run recorded; the start's session starts the
 * diagnostics sync, which sends it to the stand-in (POST /diagnostics) and removes its row; the
 * stored custom trace (that run's launch trace) goes with it and is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class NonFatalSyncTest {
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aStoredNonFatalIsSentAtTheStart() throws Exception {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("exception_type", "java.lang.IllegalStateException");
        values.put("message", "an earlier run's non-fatal");
        db.insert("non_fatal", null, values);
        db.close();
        // ... and its launch trace, with the custom traces on (as that run's features stored them).
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.PrefsHolder.PREFERENCES_NAME, 0).edit().putBoolean("custom_traces", true).commit();
        app.clips.ui2.TraceConfigStore.config = null;
        app.diagnostics4.DiagnosticsTracer tracer = registry.ExecutorRegistry.getTracer();
        tracer.cacheManager.addTrace("builder-main", 1000L, 250L, false);
        SdkCoreHandlers.DIAGNOSTICS.clear();
        // The running session is process-wide: start as a fresh process does, with none running.
        app.wrapper.FeatureManager.getInstance().setState("INSTABUG", app.wrapper.FeatureState.ENABLED);
        app.session2.SessionEventHandler.currentSession = null;
        app.session2.ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);

        long end = System.currentTimeMillis() + 30_000;
        String body = null;
        while (body == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            body = new java.util.ArrayList<>(SdkCoreHandlers.DIAGNOSTICS).stream().filter(b -> b.contains("an earlier run's non-fatal")).findFirst().orElse(null);
        }
        assertTrue("the stand-in received no non-fatal: " + SdkCoreHandlers.DIAGNOSTICS, body != null);
        assertTrue("the launch trace went unsent: " + body, body.contains("\"custom_traces\"")
                && body.contains("{\"n\":\"builder-main\",\"st\":1000,\"dmus\":250"));
        long rows = 1;
        while (rows > 0 && System.currentTimeMillis() < end + 10_000) {
            Thread.sleep(50);
            db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("instabug.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM non_fatal", null)) {
                c.moveToFirst();
                rows = c.getLong(0);
            }
            db.close();
        }
        assertEquals("the sent non-fatal's row stays", 0, rows);
        rows = 1;
        while (rows > 0 && System.currentTimeMillis() < end + 20_000) {
            Thread.sleep(50);
            try (Cursor c = tracer.cacheManager.storage.database.rawQuery("SELECT COUNT(*) FROM diagnostics_custom_traces WHERE start_time = 1000", null)) {
                c.moveToFirst();
                rows = c.getLong(0);
            }
        }
        assertEquals("the sent trace's row stays", 0, rows);
    }
}
