/*
 * Computes the client metrics time window, from the stored last upload time up to the given now.
 */
package Gd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Reads the client metrics time window ending now. */
public final class ClientMetricsWindowReader {
    public final long now;

    public ClientMetricsWindowReader(long now) {
        this.now = now;
    }

    public P5.TimeWindow apply(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0])) {
            // With no row, start equals now, giving an empty window.
            long start = cursor.moveToNext() ? cursor.getLong(0) : now;
            return new P5.TimeWindow(start, now);
        } catch (RuntimeException e) {
            // A failing query also yields the empty window instead of an exception.
            return new P5.TimeWindow(now, now);
        }
    }
}
