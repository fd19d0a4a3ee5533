package analytics;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * The analytics identity kept in the local store (device id, user id, opt-out, previous session
 * and last event time); dbHelper writes single key/value rows.
 */
public class StoreData {
    /** Writes key/value rows into the "store" (text) and "long_store" (number) tables. */
    public static class DbHelper {
        public void putValue(SQLiteDatabase db, String table, String key, Object value) {
            if (value == null) {
                db.delete(table, "key = ?", new String[]{key});
                return;
            }
            ContentValues values = new ContentValues();
            values.put("key", key);
            if (value instanceof Long) {
                values.put("value", (Long) value);
            } else {
                values.put("value", value.toString());
            }
            db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public final DbHelper dbHelper = new DbHelper();
    public String deviceId;
    public String userId;
    public boolean optOut;
    public long previousSessionId = -1L;
    public long lastEventTime = -1L;
}
