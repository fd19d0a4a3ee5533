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
 * Issue 12, non-fatals: the SDK database, new (made by the SDK's helper, so with its non_fatal
 * table), holds a non-fatal an earlier run recorded; the start's session starts the
 * diagnostics sync, which sends it to the stand-in (POST /diagnostics) and removes its row.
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
        SdkCoreHandlers.DIAGNOSTICS.clear();
        // The running session is process-wide: start as a fresh process does, with none running.
        app.wrapper.FeatureManager.getInstance().setState("INSTABUG", app.wrapper.FeatureState.ENABLED);
        app.session2.SessionEventHandler.currentSession = null;
        app.session2.ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);

        long end = System.currentTimeMillis() + 30_000;
        while (SdkCoreHandlers.DIAGNOSTICS.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the stand-in received no non-fatal: " + SdkCoreHandlers.DIAGNOSTICS, !SdkCoreHandlers.DIAGNOSTICS.isEmpty()
                && SdkCoreHandlers.DIAGNOSTICS.get(0).contains("an earlier run's non-fatal"));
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
    }
}
