package cache;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.db.manager.DatabaseProvider;
import sessions.SessionRecord;

/**
 * The cached V3 sessions (rows of "session_table"), read as SessionRecords; the session-replay
 * monitoring garbage collector keeps the directories of these sessions only.
 */
public final class SessionCacheManager {
    public static final SessionCacheManager INSTANCE = new SessionCacheManager();

    private SessionCacheManager() {
    }

    /** The stored sessions matching the selection (null: all), in row order. */
    public List getSessions(String selection, List selectionArgs) {
        ArrayList result = new ArrayList();
        DatabaseProvider database = DatabaseProvider.getInstance();
        if (database == null) {
            return result;
        }
        Cursor cursor = database.query("session_table", null, selection, selectionArgs, null, null, null, null);
        if (cursor == null) {
            return result;
        }
        try {
            int idIndex = cursor.getColumnIndex("session_id");
            int startIndex = cursor.getColumnIndex("started_at");
            while (cursor.moveToNext()) {
                if (idIndex < 0) {
                    break;
                }
                long startTime = startIndex >= 0 ? cursor.getLong(startIndex) : 0L;
                result.add(new SessionRecord(cursor.getString(idIndex), startTime, null, null));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
