/*
 * Keeps v3 sessions in session_table through the single shared instance. Each public method is
 * synchronized on it and opens its own database session, closing it in a finally block. Queries
 * sort by session_serial ascending, so lists come oldest first. insert updates by session_id or
 * adds a row, then trims the table to the store limit and adds the number trimmed to the
 * dropped-sessions counter.
 */
package storage;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.SqlCursorResult;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.settings.FlagReader;
import app.util.ResourceSessionUtils;
import lang.Pair;
import lang.Pair2;
import model.SessionRecord;
import model.SessionSyncStatus;

/**
 * The v3 sessions, one row each in the SDK database's session_table (written and read through
 * ResourceSessionUtils.toAttributes/parseSession), in serial order, with their sync status.
 */
public final class SessionDataStore implements DataStore, SessionStore, SessionDao {
    public static final SessionDataStore INSTANCE = new SessionDataStore();

    private static final String TABLE = "session_table";

    private SessionDataStore() {
    }

    /**
     * A new session is opened per call, and every caller closes it in finally.
     */
    private static DatabaseSession db() {
        return DatabaseManager.getInstance().openDatabase();
    }

    /** Stores the session, replacing the row with the same id (the row keeps its serial). */
    public synchronized void insert(SessionRecord session) {
        ContentValues values = ResourceSessionUtils.toAttributes(session).toContentValues();
        DatabaseSession db = db();
        try {
            // An update returning 0 means no row has this id, so only then is a row inserted. An
            // existing row is rewritten in place and keeps its serial.
            if (db.update(TABLE, values, "session_id = ?", new String[]{session.sessionId}) == 0) {
                db.insert(TABLE, values);
                // Beyond the store limit (the remote config's "sl") the oldest sessions are dropped and
                // counted until the next sync sends the count (SessionSyncJob's "dsc").
                int dropped = db.delete(TABLE, "session_serial NOT IN (SELECT session_serial FROM " + TABLE
                        + " ORDER BY session_serial DESC LIMIT ?)", new String[]{String.valueOf(FlagReader.storeLimit.getValue(FlagReader.properties[1], FlagReader.INSTANCE))});
                // Trimming runs only after an insert. With a limit of 100 and 101 rows, the
                // subquery keeps the 100 highest serials and deletes the oldest one, adding 1 to
                // the counter. The read and the write of the counter happen under this object's
                // lock.
                if (dropped > 0) {
                    FlagReader.droppedSessionsCount.setValue(FlagReader.properties[2],
                            ((Number) FlagReader.droppedSessionsCount.getValue(FlagReader.properties[2], FlagReader.INSTANCE)).intValue() + dropped);
                }
            }
        } finally {
            db.close();
        }
    }

    public synchronized SessionRecord get(String sessionId) {
        List<SessionRecord> found = query("session_id = ?", new String[]{sessionId}, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Null selection and args read every row, and a null limit becomes no LIMIT clause. The cursor
     * closes when the try block ends, before the database session closes.
     */
    private static List<SessionRecord> query(String selection, String[] args, Integer limit) {
        ArrayList<SessionRecord> result = new ArrayList<>();
        DatabaseSession db = db();
        try (Cursor cursor = db.query(TABLE, null, selection, args, null, null, "session_serial",
                limit == null ? null : String.valueOf(limit))) {
            SqlCursorResult rows = new SqlCursorResult(cursor);
            while (cursor.moveToNext()) {
                result.add(ResourceSessionUtils.parseSession(rows));
            }
        } finally {
            db.close();
        }
        return result;
    }

    /**
     * Loads all sessions and filters them in memory, keeping serial order. An empty statuses array
     * yields an empty list.
     */
    private static List<SessionRecord> withStatuses(SessionSyncStatus[] statuses) {
        List<SessionSyncStatus> wanted = Arrays.asList(statuses);
        ArrayList<SessionRecord> result = new ArrayList<>();
        for (SessionRecord session : query(null, null, null)) {
            if (wanted.contains(session.syncStatus)) {
                result.add(session);
            }
        }
        return result;
    }

    /** (id, status) pairs (lang.Pair) of the sessions with any of the statuses. */
    public synchronized List queryByStatus(SessionSyncStatus[] statuses) {
        ArrayList result = new ArrayList();
        for (SessionRecord session : withStatuses(statuses)) {
            result.add(new Pair(session.sessionId, session.syncStatus));
        }
        return result;
    }

    /** Moves the listed sessions that have status from to status to. */
    public synchronized void updateStatus(SessionSyncStatus from, SessionSyncStatus to, List ids) {
        ContentValues values = new ContentValues();
        values.put("sync_status", to.name());
        DatabaseSession db = db();
        try {
            // Each id gets its own update, and the sync_status condition leaves sessions not
            // currently in from unchanged. Unknown ids change nothing.
            for (Object id : ids) {
                db.update(TABLE, values, "session_id = ? AND sync_status = ?", new String[]{String.valueOf(id), from.name()});
            }
        } finally {
            db.close();
        }
    }

    @Override
    public synchronized List getSessionsByStatus(SessionSyncStatus status, Integer limit) {
        // Filters in SQL and honors the limit, so a limit of 5 returns the five oldest sessions
        // with this status.
        return new ArrayList(query("sync_status = ?", new String[]{status.name()}, limit));
    }

    @Override
    public synchronized List getSessionIdsByStatuses(SessionSyncStatus[] statuses) {
        ArrayList result = new ArrayList();
        for (SessionRecord session : withStatuses(statuses)) {
            result.add(new Pair2(session.sessionId, session.syncStatus));
        }
        return result;
    }

    @Override
    public synchronized List getSessionsJsonData() {
        ArrayList result = new ArrayList();
        // Only rows whose rating_dialog_detection is set are read, and their values are returned
        // in serial order.
        for (SessionRecord session : query("rating_dialog_detection IS NOT NULL", null, null)) {
            result.add(session.ratingDialogDetection);
        }
        return result;
    }

    @Override
    public synchronized void removeByIds(List sessionIds) {
        DatabaseSession db = db();
        try {
            for (Object id : sessionIds) {
                // One delete runs per id, and ids not in the table delete nothing.
                db.delete(TABLE, "session_id = ?", new String[]{String.valueOf(id)});
            }
        } finally {
            db.close();
        }
    }
}
