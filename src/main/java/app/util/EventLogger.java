/*
 * Records how often each event was logged for a user in user_events_logs. logEvent only queues a
 * row in a shared list, and commit() drains that list and inserts every queued row in one
 * transaction, so rows persist only after a commit.
 */
package app.util;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * The user events' counts (user_events_logs, one row an event and user uuid). logEvent keeps rows
 * until commit() writes them.
 */
public final class EventLogger {
    /**
     * Every access holds this list's own monitor, because logEvent and commit may run on different
     * threads.
     */
    private static final List<ContentValues> PENDING = new ArrayList<>();

    private EventLogger() {
    }

    public static boolean hasEvent(String eventIdentifier, String uuid) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = session.query("user_events_logs", new String[] {"event_identifier"},
                    "event_identifier = ? AND uuid = ? ", new String[] {eventIdentifier, uuid}, null);
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The cursor and the session are both released on every path, including when the query
            // throws.
            session.release();
        }
    }

    public static void logEvent(int count, String eventIdentifier, String uuid, boolean isAnonymous) {
        ContentValues values = new ContentValues();
        values.put("event_identifier", eventIdentifier);
        values.put("event_logging_count", count);
        values.put("uuid", uuid);
        // Stored as the text "1" or "0", not as an integer.
        values.put("is_anonymous", isAnonymous ? "1" : "0");
        synchronized (PENDING) {
            PENDING.add(values);
        }
    }

    /** Writes the events logged so far in one transaction. */
    public static void commit() {
        List<ContentValues> rows;
        synchronized (PENDING) {
            // Copying and clearing under the lock lets logEvent keep queuing during the inserts,
            // and rows queued after this point wait for the next commit.
            rows = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        if (rows.isEmpty()) {
            return;
        }
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.beginTransaction();
            try {
                for (ContentValues values : rows) {
                    session.insert("user_events_logs", values);
                }
                // Skipped if an insert throws, and the rows already drained are not queued again.
                session.setTransactionSuccessful();
            } finally {
                session.endTransaction();
            }
        } finally {
            session.release();
        }
    }
}
