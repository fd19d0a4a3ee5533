package cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.manager.DatabaseProvider;
import app.db.manager.DatabaseSession;
import app.telemetry.RequestError;

/**
 * The SDK's users by uuid, in the database's "user" table (uuid, session_count, last_seen; the
 * user activity sync, app.clicks.TaskRunner kind 19, reads uuid and last_seen from it). A user is
 * handed about as an app.telemetry.RequestError: detail the uuid, errorType the sessions count,
 * elapsedMs the last seen time.
 */
public final class CacheStore {
    static final String TABLE = "user";

    private CacheStore() {
    }

    static DatabaseSession database() {
        DatabaseSession database = DatabaseProvider.getInstance().getDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS user (uuid TEXT PRIMARY KEY, session_count INTEGER, last_seen INTEGER)");
        return database;
    }

    /** The user of this uuid, or null when none is stored. */
    public static RequestError get(String uuid) {
        Cursor cursor = database().query(TABLE, new String[]{"uuid", "session_count", "last_seen"}, "uuid = ?", new String[]{uuid}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new RequestError(cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
        } finally {
            cursor.close();
        }
    }

    /** Stores the user (detail the uuid), replacing the one of that uuid. */
    public static void put(RequestError user) {
        database().insertWithOnConflict(TABLE, values(user), SQLiteDatabase.CONFLICT_REPLACE);
    }

    static ContentValues values(RequestError user) {
        ContentValues values = new ContentValues();
        values.put("uuid", (String) user.detail);
        values.put("session_count", user.errorType);
        values.put("last_seen", user.elapsedMs);
        return values;
    }
}
