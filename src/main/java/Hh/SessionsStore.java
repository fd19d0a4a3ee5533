/*
 * Writes one session's sync status into its session_table row, matched by session id. Any error is
 * logged rather than thrown, and the database handle is closed in every case.
 */
package Hh;

import android.content.ContentValues;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.util.ErrorLogger;

/**
 * The sessions store: d(session) writes the session's sync status to its row of
 * session_table.
 */
public final class SessionsStore {
    private SessionsStore() {
    }

    public static void d(Lh.SessionSyncRecord session) {
        DatabaseSession database = DatabaseManager.getInstance().openDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("sync_status", session.d);
            // If no row has this id, the update changes nothing and raises no error.
            database.update("session_table", values, "session_id = ?", new String[]{session.a});
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Core", "Couldn't update session " + session.a, e);
        } finally {
            database.close();
        }
    }
}
