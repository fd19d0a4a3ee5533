package app.crash.db;

import android.content.ContentValues;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * The stored crash reports (crashes_table), by crash id.
 */
public final class CrashStore {
    private CrashStore() {
    }

    /** Writes values into the row of the crash with that id. */
    public static void update(String crashId, ContentValues values) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.update("crashes_table", values, "id = ?", new String[]{crashId});
        } finally {
            session.close();
        }
    }
}
