/*
 * Reads the stored lifecycle events of one APM fragment span from the span database into SpanEvent
 * objects, ordered by start time. The loader returns an empty list when there is no database. On a
 * query or column error it logs the error and returns the rows read before the failure.
 */
package r8;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import anr.TraceFeatureFactory;
import app.components.SdkCore;
import app.db.manager.DatabaseSession;

/**
 * The APM fragment-span events cache (shrunk name): loadEvents reads the events stored for one
 * fragment span, oldest first.
 */
public final class EventsCacheHandler {
    public static final String TABLE = "apm_fragment_spans_events";

    public final int kind;

    public EventsCacheHandler(int kind) {
        this.kind = kind;
    }

    public static List<SpanEvent> loadEvents(long fragmentId) {
        List<SpanEvent> events = new ArrayList<>();
        DatabaseSession database = TraceFeatureFactory.getSpanDatabase();
        if (database == null) {
            return events;
        }
        Cursor cursor = null;
        try {
            // Matches rows whose fragment_id equals the id, passed as a bound argument, ordered by
            // start_time ascending so the oldest event comes first.
            cursor = database.query(TABLE, null, "fragment_id = ?", new String[]{String.valueOf(fragmentId)}, "start_time ASC");
            while (cursor != null && cursor.moveToNext()) {
                events.add(new SpanEvent(
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("start_time")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("duration"))));
            }
        } catch (Exception e) {
            SdkCore.getLogger().logError("Error while getting apm fragment events from db due to " + e.getMessage());
        } finally {
            // The cursor is closed on every path, including after an error, so it is never left
            // open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return events;
    }

    /** One lifecycle event of a fragment span. */
    public static final class SpanEvent {
        public final String name;
        public final long startTime;
        public final long duration;

        public SpanEvent(String name, long startTime, long duration) {
            this.name = name;
            this.startTime = startTime;
            this.duration = duration;
        }
    }
}
