package T5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;

import java.util.function.Supplier;

import M5.j;

/**
 * The transport event store on SQLite: c() its database, d its limits, b its clock,
 * e the app namespace; l runs a step in a transaction, r records dropped events.
 */
public final class SQLiteEventStore {
    public static final Encoding f = Encoding.of("proto");
    public final SQLiteDatabase database;
    public final EventStoreConfig d;
    public final Clock b = new Clock();
    public final Supplier<String> e;

    public SQLiteEventStore(SQLiteDatabase database, EventStoreConfig config, Supplier<String> packageName) {
        this.database = database;
        this.d = config;
        this.e = packageName;
    }

    public SQLiteDatabase c() {
        return database;
    }

    /** Runs step (a DispatchTask2 step or a Gd.ClientMetricsWindowReader window query) on the database in one transaction. */
    public Object l(Object step) {
        SQLiteDatabase db = c();
        db.beginTransaction();
        try {
            Object result = step instanceof Gd.ClientMetricsWindowReader ? ((Gd.ClientMetricsWindowReader) step).apply(db) : ((app.runner.DispatchTask2) step).apply_2(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count dropped events of transportName for reason. */
    public void r(long count, P5.DropReason reason, String transportName) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("log_source", transportName);
        values.put("reason", reason.getNumber());
        values.put("events_dropped_count", count);
        c().insert("log_event_dropped", null, values);
    }

    /** The row id of a transport context, or null when it is not stored yet. */
    public static Long h(SQLiteDatabase db, j transportContext) {
        String selection = "backend_name = ? and priority = ?";
        String[] args = {transportContext.a, String.valueOf(W5.PriorityMapping.a(transportContext.c))};
        try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection, args, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
