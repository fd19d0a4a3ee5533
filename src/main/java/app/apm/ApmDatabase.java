/*
 * Empties every "apm_"-prefixed table of the SDK database through one shared instance: clear()
 * reads the table names from sqlite_master, closes that cursor, then deletes each table's rows,
 * and closes the session even on failure.
 */
package app.apm;

import android.content.Context;
import android.database.Cursor;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

import java.util.ArrayList;

/** The APM's tables ("apm_" ones) in the SDK database. */
public final class ApmDatabase {
    private static ApmDatabase instance;

    private ApmDatabase() {
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ApmDatabase getInstance() {
        if (instance == null) {
            instance = new ApmDatabase();
        }
        return instance;
    }

    /** Deletes every row of the APM's tables. */
    public void clear(Context context) {
        DatabaseManager.init(context);
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            ArrayList<String> tables = new ArrayList<>();
            // substr compares the first four characters exactly, whereas a LIKE pattern would
            // treat "_" as a wildcard.
            Cursor cursor = session.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND substr(name, 1, 4) = ?", new String[]{"apm_"});
            try {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            for (String table : tables) {
                session.delete(table, null, null);
            }
        } finally {
            session.close();
        }
    }
}
