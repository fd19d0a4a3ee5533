/*
 * Keeps per-user event occurrence counts in the user_events_logs table, plus an in-memory list of
 * recent events, behind a single shared instance. countOccurrences reads the count stored for an
 * event and the current SessionState uuid. addOccurrence writes that count plus one, updating the
 * matching row or inserting a new one when no row matched. Both open a DatabaseManager session and
 * release it in a finally block. getRecentEvents trims the in-memory list to its newest entries,
 * and the String overload copies that window for a report.
 */
package app.logs;

import app.media2.Logger2;

import app.state.SessionState;

import android.content.ContentValues;
import android.database.Cursor;

import app.util.ErrorLogger;

import app.db.manager.DatabaseManager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.db.manager.DatabaseSession;

public final class EventOccurrenceStore {

    /** The user events' counts, one row an event and user uuid (made with the SDK database). */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS user_events_logs (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " event_identifier TEXT, event_logging_count INTEGER, uuid TEXT, is_anonymous TEXT)";

    /**
     * Volatile, so a thread that reads it outside the synchronized getInstance sees a fully built
     * store.
     */
    public static volatile EventOccurrenceStore instance;
    /**
     * A CopyOnWriteArrayList, so getRecentEvents can size and slice it while other threads add
     * events; the window it returns may be this list itself or a view of it.
     */
    public CopyOnWriteArrayList events;

    public static synchronized EventOccurrenceStore getInstance() {
        if (instance == null) {
            EventOccurrenceStore store = new EventOccurrenceStore();
            store.events = new CopyOnWriteArrayList();
            new ConcurrentHashMap();
            // Published only after events is set, so no caller gets a store whose list is null.
            instance = store;
        }
        return instance;
    }

    public int countOccurrences(String eventId) {
        String sessionUuid = SessionState.getUuid();
        int result = 0;

        String[] whereArgs = {eventId, sessionUuid};
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        String[] columns = {"event_logging_count"};

        Cursor cursor = null;
        try {
            cursor = session.query(
                    "user_events_logs",
                    columns,
                    "event_identifier = ? AND uuid = ? ",
                    whereArgs,
                    null
            );
            // A null cursor or no matching row leaves result at 0, which addOccurrence turns into
            // a first count of 1.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getInt(cursor.getColumnIndex("event_logging_count"));
            }
        } catch (Exception e) {
            // Any query failure is logged and reported as non-fatal, and the method still returns
            // 0.
            ErrorLogger.logError("IBG-Core", "retrieve occurrences count failed: ", e);
            Logger2.reportNonFatal(0, "retrieve user events occurrences count failed: " + e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            session.release();
        }
        return result;
    }

    /**
     * Counts one more occurrence of the event for the current user (the row countOccurrences reads;
     * is_anonymous "1" while the user is not identified). Run on the "user-events" executor.
     */
    public void addOccurrence(String eventId) {
        String[] whereArgs = {eventId, SessionState.getUuid()};
        ContentValues values = new ContentValues();
        // Reads the current count through its own database session before this one is opened; for
        // example, a stored count of 3 writes 4.
        values.put("event_logging_count", countOccurrences(eventId) + 1);
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            // An update count of 0 means no row exists for this event and uuid, so the identifying
            // columns are added to the same values and the row is inserted.
            if (session.update("user_events_logs", values, "event_identifier = ? AND uuid = ? ", whereArgs) == 0) {
                values.put("event_identifier", eventId);
                values.put("uuid", whereArgs[1]);
                values.put("is_anonymous", SessionState.getUserEmail().isEmpty() ? "1" : "0");
                session.insert("user_events_logs", values);
            }
        } finally {
            session.release();
        }
    }

    public final List getRecentEvents(float seconds) {
        // Allows one event per millisecond of the window: 1.0f gives 1000 and 0.25f gives 250. A
        // negative value makes the start index passed to subList exceed the size.
        int maxEvents = Math.round(seconds * 1000.0f);
        if (events.size() <= maxEvents) {
            // Returns the shared list itself, not a copy, when it already fits.
            return events;
        }
        // Keeps the newest maxEvents entries; with 1200 events and a limit of 1000, this is
        // indices 200 to 1199.
        return events.subList(
                events.size() - maxEvents,
                events.size()
        );
    }

    /**
     * The user events a new report (reportId) carries: the newest events, at most 1000 (the
     * same window as getRecentEvents(1.0f)), copied so later events don't change the report.
     */
    public final List getRecentEvents(String reportId) {
        return new java.util.ArrayList(getRecentEvents(1.0f));
    }
}
