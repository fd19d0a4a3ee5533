/*
 * Writes user attributes into the SDK database: insertAll opens a database session, inserts one
 * row per attribute inside a transaction, then ends the transaction and releases the session.
 */
package attributes;

import android.content.ContentValues;

import java.util.List;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.telemetry.UserAttribute;

/** The user attributes kept in the SDK database (user_attributes_table). */
public final class SessionAttributes {
    private SessionAttributes() {
    }

    /** Stores every attribute, in one transaction, as a row of its user. */
    public static void insertAll(List<UserAttribute> attributes) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.beginTransaction();
            try {
                for (UserAttribute attribute : attributes) {
                    ContentValues values = new ContentValues();
                    values.put("key", attribute.key);
                    values.put("value", attribute.value);
                    values.put("uuid", attribute.uuid);
                    // The boolean is stored as an integer column, 1 for anonymous and 0 otherwise.
                    values.put("is_anonymous", attribute.isAnonymous ? 1 : 0);
                    values.put("type", attribute.type);
                    session.insert("user_attributes_table", values);
                }
                // Reached only when every insert returned; an exception in the loop skips it, so
                // endTransaction closes a transaction never marked successful.
                session.setTransactionSuccessful();
            } finally {
                session.endTransaction();
            }
        } finally {
            // In the outer finally, so the session is released even when beginTransaction or
            // endTransaction throws.
            session.release();
        }
    }
}
