package i;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import c4.SdkEventRowMapper;
import events.SdkEvent;

/**
 * The SDK-events store (shrunk name) providers.ServiceProvider.createNetworkClient builds: the
 * rows of the "sdk_events" table (key, count), written through the SDK database handle.
 */
public final class o_2 {
    public final SdkEventRowMapper mapper;
    public final ee.a_2 database;

    public o_2(SdkEventRowMapper mapper, ee.a_2 database) {
        this.mapper = mapper;
        this.database = database;
    }

    /**
     * Second role (app.handler.MultiTypeHandler kind 17, Glide's disk-cache write-lock pool):
     * released write locks kept for reuse, at most 10.
     */
    public final java.util.ArrayDeque<Object> pool = new java.util.ArrayDeque<>();

    public o_2(int kind) {
        this.mapper = null;
        this.database = null;
    }

    /** Keeps a released lock for reuse while the pool has room. */
    public void k(Object lock) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }

    /** Adds the event's count to its key's row, making the row when the key is new. */
    public synchronized void record(SdkEvent event) {
        database.f0();
        if (!database.R()) {
            database.Q("SDK events database is not open, event " + event.key + " not recorded");
            return;
        }
        SQLiteDatabase db = (SQLiteDatabase) database.d;
        db.execSQL("UPDATE sdk_events SET count = count + ? WHERE key = ?",
                new Object[]{Integer.valueOf(event.count), event.key});
        android.database.Cursor cursor = db.rawQuery("SELECT changes()", null);
        long changed = 0;
        try {
            if (cursor.moveToFirst()) {
                changed = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        if (changed == 0) {
            ContentValues values = mapper.toValues(event);
            db.insert("sdk_events", null, values);
        }
    }

    /** Sets the event's key to the event's count, making the row when the key is new. */
    public synchronized void setCount(SdkEvent event) {
        database.f0();
        if (!database.R()) {
            database.Q("SDK events database is not open, event " + event.key + " not updated");
            return;
        }
        SQLiteDatabase db = (SQLiteDatabase) database.d;
        ContentValues values = mapper.toValues(event);
        db.insertWithOnConflict("sdk_events", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
