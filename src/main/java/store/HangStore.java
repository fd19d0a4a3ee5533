package store;

import android.content.ContentValues;
import android.content.Context;

import app.db.manager.DatabaseProvider;
import hangs.HangReport;

/**
 * Stores fatal hangs in fatal_hangs_table.
 */
public final class HangStore {
    public static final String TABLE = "fatal_hangs_table";

    public static ContentValues toContentValues(HangReport report) {
        ContentValues values = new ContentValues();
        values.put("id", report.id);
        values.put("server_id", report.serverId);
        values.put("sync_status", report.syncState);
        values.put("timestamp", report.timestamp);
        values.put("main_thread_details", report.mainThreadStack);
        return values;
    }

    /** Keeps the newest limit hangs and deletes the older ones. */
    public static void trim(int limit, Context context) {
        DatabaseProvider.getInstance().openDatabase().execSQL(
                "DELETE FROM fatal_hangs_table WHERE id NOT IN (SELECT id FROM fatal_hangs_table ORDER BY timestamp DESC LIMIT "
                        + Math.max(limit, 0) + ")");
    }

    /** Writes the report's server id and sync state back to its row. */
    public static void update(HangReport report) {
        ContentValues values = new ContentValues();
        values.put("server_id", report.serverId);
        values.put("sync_status", report.syncState);
        DatabaseProvider.getInstance().openDatabase().update(TABLE, values, "id = ?", new String[]{report.id});
    }
}
