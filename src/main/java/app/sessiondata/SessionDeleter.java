package app.sessiondata;

import java.util.Collections;

import app.data.SqlQueryArg;
import app.db.manager.DatabaseProvider;

/**
 * Deletes stored V3 sessions (rows of "session_table") by their session id.
 */
public final class SessionDeleter {
    public static final SessionDeleter INSTANCE = new SessionDeleter();

    private SessionDeleter() {
    }

    /** Deletes the session's row; the number of rows deleted (0 when the database is not there). */
    public int deleteById(String sessionId) {
        DatabaseProvider database = DatabaseProvider.getInstance();
        if (database == null) {
            return 0;
        }
        return database.delete("session_table", "session_id = ?", Collections.singletonList(new SqlQueryArg(sessionId, true)));
    }
}
