/*
 * Keeps one long under a SharedPreferences key: get reads it with 0 as the default, and set stores
 * it through an editor.
 */
package app.diagnostics2;

import android.content.SharedPreferences;

/** One long value kept in the measurement preferences (0 while unset). */
public final class LongPreference implements SessionConfig {
    public final SharedPreferences prefs;
    public final String key;

    public LongPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.getLong(key, 0L);
    }

    @Override
    public void set(long value) {
        // apply returns before the write reaches disk, but a get right after it already sees the
        // new value.
        prefs.edit().putLong(key, value).apply();
    }
}
