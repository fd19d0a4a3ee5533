package db.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torlarel.app.StartApp;
import com.torlarel.app.TorlarelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.db.manager.DatabaseManager;
import server.StandInServer;

/**
 * Database: a device holds the SDK database of version 2; the app starts, its session
 * start opens the database through the SDK's helper, and SqliteMigration's steps 3-18 bring it to
 * version 18, keeping the stored rows; the crashes table, which no step creates, is there too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkDatabaseUpgradeTest.DeviceWithVersion2Database.class)
public class SdkDatabaseUpgradeTest {

    private static long count(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * The device holds the version-2 database before the app's process starts: the SDK's start
     * opens it at once (the crash plugin's attach syncs the stored fatal hangs on its own thread).
     */
    public static class DeviceWithVersion2Database extends TorlarelApplication {
        @Override
        public void onCreate() {
            File file = getDatabasePath("instabug.db");
            file.getParentFile().mkdirs();
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
            old.execSQL("CREATE TABLE bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )");
            old.execSQL("CREATE TABLE session_table ( session_serial INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT,foreground_start_time INTEGER,background_start_time INTEGER,nano_start_time INTEGER,duration INTEGER,user_attributes TEXT,user_events TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,users_page_enabled INTEGER,v2_session_sent INTEGER,sync_status TEXT,production_usage TEXT,stitching_state TEXT )");
            old.execSQL("CREATE TABLE non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT,exception_type TEXT,message TEXT )");
            old.execSQL("CREATE TABLE non_fatal_occurrence ( id INTEGER PRIMARY KEY AUTOINCREMENT,non_fatal_id INTEGER,reported_at INTEGER )");
            old.execSQL("INSERT INTO bugs_table (id, message, state) VALUES ('bug-1', 'old bug', 'READY_TO_BE_SENT')");
            old.execSQL("INSERT INTO session_table (session_id, sync_status) VALUES ('old-session', 'OFFLINE')");
            old.execSQL("INSERT INTO non_fatal (exception_type) VALUES ('java.lang.IllegalStateException')");
            old.execSQL("INSERT INTO non_fatal_occurrence (non_fatal_id, reported_at) VALUES (1, 1)");
            old.setVersion(2);
            old.close();
            super.onCreate();
        }
    }

    @Test
    public void aVersion2DatabaseIsMigratedAtTheStart() throws Exception {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("instabug.db");

        StandInServer server = new StandInServer(StandInServer.defaultDataFile());
        try {
            StartApp.launch(server);
        } finally {
            server.stop();
        }
        // The start's session opens the database (in this process's first start; a later one
        // opens it at the SDK's next use, as here).
        DatabaseManager.getInstance().openDatabase().close();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            assertEquals(18, db.getVersion());
            // The stored bug and session keep their rows and get the later columns' defaults.
            try (Cursor c = db.rawQuery("SELECT message, connection_error, actionable_consent, initial_frustrating_experience_id FROM bugs_table WHERE id = ?", new String[]{"bug-1"})) {
                assertTrue(c.moveToFirst());
                assertEquals("old bug", c.getString(0));
                assertTrue(c.isNull(1) && c.isNull(2));
                assertEquals(0, c.getInt(3));
            }
            try (Cursor c = db.rawQuery("SELECT session_random_id, sr_enabled, sr_evaluated, rating_dialog_detection FROM session_table WHERE session_id = ?", new String[]{"old-session"})) {
                assertTrue(c.moveToFirst());
                assertEquals(-1, c.getInt(0));
                assertEquals(1, c.getInt(1));
                assertEquals(1, c.getInt(2));
                assertTrue(c.isNull(3));
            }
            // Version 5 discards the stored non-fatals and rebuilds the table.
            assertEquals(0, count(db, "non_fatal_occurrence"));
            assertEquals(0, count(db, "non_fatal"));
            try (Cursor c = db.rawQuery("SELECT priority FROM non_fatal LIMIT 0", null)) {
                assertTrue(c.getColumnIndex("priority") >= 0);
            }
            // The tables the steps create.
            for (String table : new String[]{"fatal_hangs_table", "terminations_table", "session_experiment_table",
                    "anrs_table", "ndk_crashes_table", "session_replay_metadata", "features_flags",
                    "session_features_flags_table", "crashes_table"}) {
                try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
                    assertTrue(table, c.moveToFirst());
                }
            }
        } finally {
            db.close();
        }
    }
}
