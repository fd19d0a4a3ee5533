/*
 * Tests the SDK database's creation, upgrade and insert behaviour on SQLite files in Robolectric's
 * database directory. hasColumn checks a table's columns through an empty query. atVersion
 * hand-builds a file at a given user version so that DatabaseHelper sees an older schema when it
 * next opens that name. The tests cover a fresh database at version 18 with its newer columns, the
 * 17-to-18 backfill, an upgrade that fails and leaves version 16 in place, and an insert that
 * returns -1 and leaves no row when the file may not grow.
 */
package app.db.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreDatabaseTest {

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // LIMIT 0 returns no rows, but the cursor still reports every column name.
        try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            // getColumnIndex returns -1 for a column the table does not have.
            return c.getColumnIndex(column) != -1;
        }
    }

    private static SQLiteDatabase atVersion(Context context, String name, int version, String... statements) {
        // getDatabasePath resolves the name to the same file DatabaseHelper opens by that name.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        // The version is set after the statements. SQLiteOpenHelper compares this user version
        // with its own to decide whether to upgrade. The caller must close the handle before a
        // helper opens the file.
        db.setVersion(version);
        return db;
    }

    @Test
    public void databaseIsCreatedAtCurrentVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // init must come before getInstance.
        DatabaseManager.init(context);
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            SQLiteDatabase db = session.database;
            assertEquals(18, db.getVersion());
            assertTrue(hasColumn(db, "session_table", "sr_evaluated"));
            assertTrue(hasColumn(db, "bugs_table", "backend_frustrating_experience_id"));
            assertTrue(hasColumn(db, "session_features_flags_table", "features_flags_array"));
            ContentValues row = new ContentValues();
            row.put("session_id", "s-1");
            row.put("sync_status", "READY_FOR_SYNC");
            assertTrue(session.insert("session_table", row) > 0);
        } finally {
            session.close();
        }
    }

    @Test
    public void version17IsMigratedTo18() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = atVersion(context, "v17.db", 17,
                "CREATE TABLE session_table ( session_serial INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT )",
                "CREATE TABLE session_replay_metadata ( suuid TEXT,start_time INTEGER,partial_id INTEGER,status TEXT )",
                "INSERT INTO session_table (session_id) VALUES ('old')",
                "INSERT INTO session_replay_metadata (suuid, status) VALUES ('a', 'OFFLINE')");
        old.close();

        SQLiteDatabase db = new DatabaseHelper(context, "v17.db").getWritableDatabase();
        assertEquals(18, db.getVersion());
        try (Cursor c = db.rawQuery("SELECT sr_evaluated FROM session_table", null)) {
            c.moveToFirst();
            // The one row that existed before the upgrade reads 1 in the new sr_evaluated column.
            assertEquals(1, c.getInt(0));
        }
        try (Cursor c = db.rawQuery("SELECT status FROM session_replay_metadata WHERE suuid = ?", new String[]{"a"})) {
            c.moveToFirst();
            // The upgrade changes a stored OFFLINE status to READY_FOR_SYNC.
            assertEquals("READY_FOR_SYNC", c.getString(0));
        }
        db.close();
    }

    @Test
    public void failedStepStopsTheUpgrade() {
        Context context = RuntimeEnvironment.getApplication();
        // Version 16 without bugs_table: the version 17 step's ALTER fails.
        atVersion(context, "v16.db", 16,
                "CREATE TABLE session_table ( session_serial INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT )",
                "CREATE TABLE session_replay_metadata ( suuid TEXT,start_time INTEGER,partial_id INTEGER,status TEXT )").close();
        try {
            // Opening for writing is what runs the upgrade.
            new DatabaseHelper(context, "v16.db").getWritableDatabase();
            fail("upgrade should fail");
        } catch (SQLiteException expected) {
            // the step's error is rethrown as thrown
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("v16.db"), null);
        // SQLiteOpenHelper runs the upgrade in a transaction and records the new version only on
        // success, so the file still reads 16.
        assertEquals(16, db.getVersion());
        db.close();
    }

    @Test
    public void fullDatabaseRefusesTheRow() {
        Context context = RuntimeEnvironment.getApplication();
        // The session sits on its own helper and file rather than the manager's shared database.
        DatabaseSession session = new DatabaseSession(new DatabaseHelper(context, "full.db")).open();
        try {
            SQLiteDatabase db = session.database;
            // No page may be added beyond those the schema already uses.
            db.setMaximumSize(db.getPageSize() * pageCount(db));
            ContentValues row = new ContentValues();
            // new String(char[]) holds 65536 zero chars, which are replaced with 'x' to make a
            // value far larger than a page.
            row.put("session_id", new String(new char[64 * 1024]).replace('\0', 'x'));
            // A refused insert reports -1 instead of throwing, and the count below shows that no
            // partial row is left.
            assertEquals(-1L, session.insert("session_table", row));
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM session_table", null)) {
                c.moveToFirst();
                assertEquals(0, c.getInt(0));
            }
        } finally {
            session.close();
        }
    }

    /**
     * page_count is the number of pages the file uses now.
     */
    private static long pageCount(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("PRAGMA page_count", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
