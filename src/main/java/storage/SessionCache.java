package storage;

import java.util.LinkedHashMap;
import java.util.Map;

import app.components.SdkCore;
import app.settings.FlagReader;

/**
 * The feature flags each v3 session ran with (a JSON array text), by session serial, for the
 * session sync; made over the SDK core and the v3 sessions' configuration.
 */
public final class SessionCache implements DataStore, FeatureFlagDao {
    public final SdkCore core;
    public final FlagReader configurations;

    private final Map<Long, String> flagsBySerial = new LinkedHashMap<>();

    public SessionCache(SdkCore core, FlagReader configurations) {
        this.core = core;
        this.configurations = configurations;
    }

    public synchronized void put(long sessionSerial, String flagsJson) {
        flagsBySerial.put(sessionSerial, flagsJson);
    }

    public synchronized String get(long sessionSerial) {
        return flagsBySerial.get(sessionSerial);
    }
}
