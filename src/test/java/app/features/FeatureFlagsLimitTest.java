package app.features;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import com.torlarel.app.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * A full database row limit: the feature flags table holds more rows than the limit the
 * server's features give (150); at the next features fetch the SDK applies the config and trims the
 * table on "ff_executor" to the newest 150 rows (FeatureFlagsApplier, FeatureFlagsTrimRunnable).
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsLimitTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // The shared helper sets the features answer and the base URL before the application's
        // start-time fetch.
        server = FeatureFetchTest.serverAtProcessStart(SdkCoreHandlers.FEATURES);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Returns the row count and the smallest features_flags_id. On an empty table, MIN is null and
     * getInt reads it as 0.
     */
    private static int[] countAndOldest() {
        DatabaseSession db = DatabaseManager.getInstance().openDatabase();
        try (Cursor c = db.rawQuery("SELECT COUNT(*), MIN(features_flags_id) FROM features_flags", null)) {
            c.moveToFirst();
            return new int[]{c.getInt(0), c.getInt(1)};
        } finally {
            db.close();
        }
    }

    @Test
    public void flagsBeyondTheStoreLimitAreTrimmedAtTheNextFetch() throws Exception {
        StandInServer app = new StandInServer(StandInServer.defaultDataFile());
        try {
            StartApp.launch(app);
            DatabaseSession db = DatabaseManager.getInstance().openDatabase();
            try {
                // Ids run 1 to 200 in insert order, so a trim that keeps the newest 150 leaves ids
                // 51 to 200.
                for (int i = 1; i <= 200; i++) {
                    ContentValues row = new ContentValues();
                    row.put("features_flags_key", "flag-" + i);
                    row.put("features_flags_value", "on");
                    db.insert("features_flags", row);
                }
            } finally {
                db.close();
            }
            assertEquals(200, countAndOldest()[0]);
            // The SDK's next features fetch (as a rebuilt SDK makes it).
            ((com.instabug.library.util.TaskDebouncer) TaggedHolder.getInstance().secondary).reset();
            tasks.FeaturesListener.fetch(RuntimeEnvironment.getApplication());
            long end = System.currentTimeMillis() + 30_000;
            // The loop polls every 100 ms for up to 30 seconds. On timeout it exits, and the
            // assertions below report the count actually found.
            while (countAndOldest()[0] != 150 && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            int[] result = countAndOldest();
            assertEquals(150, result[0]);
            // 51 is the oldest remaining id: 200 − 150 = 50 rows dropped, plus one.
            assertEquals(51, result[1]);
        } finally {
            app.stop();
        }
    }
}
