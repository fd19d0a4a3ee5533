package sessionstore;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.manager.DatabaseSession;

/**
 * The APM session metadata store (table apm_session_meta_data: per-session counters such as
 * app_launch_dropped_count, compose_spans_total_count). Writers of a session's counters hold
 * lock, so updates of the same row do not interleave.
 */
public final class SessionMetaStore {
    public static final String TABLE = "apm_session_meta_data";

    public final Object lock = new Object();

    /**
     * Adds by to the counter column of the session's row (read, then written back with bound
     * values). A database that is not an open DatabaseSession is left alone.
     */
    public void incrementCount(Object database, String sessionId, String column, int by) {
        if (!(database instanceof DatabaseSession) || sessionId == null || by == 0) {
            return;
        }
        DatabaseSession db = (DatabaseSession) database;
        long current = 0L;
        Cursor cursor = db.query(TABLE, new String[]{column}, "session_id = ?", new String[]{sessionId}, null, null, null, "1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    current = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(column, current + by);
        db.update(TABLE, values, "session_id = ?", new String[]{sessionId});
    }

    /**
     * Makes sure the session has its metadata row (inserted with just session_id when absent),
     * so counters written next have a row to update.
     */
    public static void attachSession(String sessionId, Object database) {
        if (!(database instanceof DatabaseSession) || sessionId == null) {
            return;
        }
        DatabaseSession db = (DatabaseSession) database;
        Cursor cursor = db.query(TABLE, new String[]{"session_id"}, "session_id = ?", new String[]{sessionId}, null, null, null, "1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return;
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        db.insert(TABLE, values);
    }

    /** Sets the counter column of the session's row to value (bound values). */
    public void putCount(Object database, String sessionId, String column, int value) {
        if (!(database instanceof DatabaseSession) || sessionId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(column, value);
        ((DatabaseSession) database).update(TABLE, values, "session_id = ?", new String[]{sessionId});
    }
}
