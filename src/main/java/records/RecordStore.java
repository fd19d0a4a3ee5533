/*
 * Updates or deletes single anrs_table rows by anr_id. Each call opens its own database session
 * and closes it afterwards.
 */
package records;

import android.content.ContentValues;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * The stored ANR rows (anrs_table), addressed by anr_id.
 */
public final class RecordStore {
    private RecordStore() {
    }

    private static final RecordStore INSTANCE = new RecordStore();

    /** The one store (app.ui3.DispatchingCallback reads it). */
    public static RecordStore getInstance() {
        return INSTANCE;
    }

    public static void update(String id, ContentValues values) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            // The id is a bound argument, so only rows whose anr_id equals it get the columns in
            // values.
            session.update("anrs_table", values, "anr_id = ?", new String[]{id});
        } finally {
            // Closing in finally releases the session even when the update throws.
            session.close();
        }
    }

    public static void delete(String id) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.delete("anrs_table", "anr_id = ?", new String[]{id});
        } finally {
            session.close();
        }
    }
}
