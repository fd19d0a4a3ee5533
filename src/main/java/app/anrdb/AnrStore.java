package app.anrdb;

import android.content.ContentValues;

import records.RecordStore;

/**
 * The stored ANRs (anrs_table) as app.bridge.MultiplexHandler kind 3 writes them: update sets
 * the given columns on the row of one ANR id (the same table records.RecordStore keeps).
 */
public final class AnrStore {
    private AnrStore() {
    }

    public static void update(String id, ContentValues values) {
        RecordStore.update(id, values);
    }
}
