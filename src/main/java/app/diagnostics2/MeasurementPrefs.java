package app.diagnostics2;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement module's stored state (prefs "com.google.android.gms.measurement.prefs"). */
public class MeasurementPrefs {
    public final SharedPreferences prefs;
    /** Whether the app was last seen in the background. */
    public final BooleanPreference backgroundedFlag;
    public final BooleanPreference backgroundState;

    /** Session timeout (ms of inactivity after which a session ends). */
    public static final long SESSION_TIMEOUT_MILLIS = 1800000L;

    public MeasurementPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.backgroundedFlag = new BooleanPreference(this.prefs, "backgrounded", false);
        this.backgroundState = this.backgroundedFlag;
        this.sessionId = new LongPreference(this.prefs, "session_id");
        this.sessionTimeout = new LongPreference(this.prefs, "session_timeout");
    }

    /** The session timeout set by the app (ms; 0 while unset). */
    public final LongPreference sessionTimeout;

    /** The current session's id (0 when none). */
    public LongPreference sessionId;

    /** The stored consent settings. */
    public ConsentSettings getConsent() {
        return new ConsentSettings(this.prefs);
    }

    /** Whether the stored session has timed out at the given time (ms). */
    public boolean isSessionExpired(long nowMillis) {
        return nowMillis - this.prefs.getLong("last_pause_time", 0L) > SESSION_TIMEOUT_MILLIS;
    }

    /** When each trigger URI source (by id) last fired, stored as "trigger_ts_<id>". */
    public android.util.SparseArray<Long> getTriggerTimestamps() {
        android.util.SparseArray<Long> timestamps = new android.util.SparseArray<>();
        for (java.util.Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith("trigger_ts_") && entry.getValue() instanceof Long) {
                try {
                    timestamps.put(Integer.parseInt(entry.getKey().substring("trigger_ts_".length())), (Long) entry.getValue());
                } catch (NumberFormatException ignored) {
                    // not a trigger timestamp key
                }
            }
        }
        return timestamps;
    }

    /** A stored boolean. */
    public static final class BooleanPreference {
        private final SharedPreferences prefs;
        private final String key;
        private final boolean defaultValue;

        BooleanPreference(SharedPreferences prefs, String key, boolean defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return this.prefs.getBoolean(this.key, this.defaultValue);
        }

        public void set(boolean value) {
            this.prefs.edit().putBoolean(this.key, value).apply();
        }
    }
}
