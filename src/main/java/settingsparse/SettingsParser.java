package settingsparse;

import org.json.JSONObject;

/**
 * Reads fetched settings: their version, how long they stay valid (cache_duration, seconds,
 * default one hour) and from that the time they expire at.
 */
public class SettingsParser {
    /** Parsed settings. */
    public static final class Settings {
        public final int settingsVersion;
        public final int cacheDurationSeconds;
        public final long expiresAtMillis;
        public final JSONObject json;

        public Settings(int settingsVersion, int cacheDurationSeconds, long expiresAtMillis, JSONObject json) {
            this.settingsVersion = settingsVersion;
            this.cacheDurationSeconds = cacheDurationSeconds;
            this.expiresAtMillis = expiresAtMillis;
            this.json = json;
        }
    }

    public Settings parse(JSONObject json) {
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        long expiresAt = json.has("expires_at")
                ? json.optLong("expires_at")
                : System.currentTimeMillis() + cacheDuration * 1000L;
        return new Settings(version, cacheDuration, expiresAt, json);
    }
}
