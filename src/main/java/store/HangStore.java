package store;

import android.content.ContentValues;
import android.content.Context;

import app.db.manager.DatabaseProvider;
import hangs.HangReport;

/**
 * Stores fatal hangs in fatal_hangs_table (the columns of SqliteMigration's table).
 */
public final class HangStore {
    public static final String TABLE = "fatal_hangs_table";

    public static ContentValues toContentValues(HangReport report) {
        ContentValues values = new ContentValues();
        values.put("id", report.id);
        values.put("temporary_server_token", report.serverId);
        values.put("message", report.message);
        values.put("fatal_hang_state", report.stateUri != null ? report.stateUri.toString() : null);
        values.put("state", report.syncState);
        values.put("main_thread_details", report.jsonData);
        values.put("threads_details", report.threadsDetails);
        values.put("last_activity", report.activityName);
        values.put("uuid", report.uuid);
        return values;
    }

    /** Keeps the newest limit hangs (their ids are the times they were found) and deletes the older ones. */
    public static void trim(int limit, Context context) {
        DatabaseProvider.getInstance().openDatabase().execSQL(
                "DELETE FROM fatal_hangs_table WHERE id NOT IN (SELECT id FROM fatal_hangs_table ORDER BY id DESC LIMIT "
                        + Math.max(limit, 0) + ")");
    }

    /** Writes the report's server token and sync state back to its row. */
    public static void update(HangReport report) {
        ContentValues values = new ContentValues();
        values.put("temporary_server_token", report.serverId);
        values.put("state", report.syncState);
        DatabaseProvider.getInstance().openDatabase().update(TABLE, values, "id = ?", new String[]{report.id});
    }
}
