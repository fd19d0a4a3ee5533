package app.callbacks;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * The server tokens of stored crashes (crashes_table, temporary_server_token): removing one
 * clears the token of that crash.
 */
public final class CrashTokenStore {
    private CrashTokenStore() {
    }

    public static void remove(String crashId) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            android.content.ContentValues values = new android.content.ContentValues();
            values.putNull("temporary_server_token");
            session.update("crashes_table", values, "id = ?", new String[]{crashId});
        } finally {
            session.close();
        }
    }
}
