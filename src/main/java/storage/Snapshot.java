package storage;

import android.content.SharedPreferences;

/** A preferences file read and written by key (long values). */
public final class Snapshot {
    private final SharedPreferences prefs;

    public Snapshot(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
