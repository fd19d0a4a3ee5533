package common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.dispatch4.ReplayConfigProvider;

/** As used by its callers: a grab-bag of small static helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The SDK's in-memory settings (ReplayConfigProvider's shared instance). */
    public static ReplayConfigProvider replayConfig() {
        return ReplayConfigProvider.getInstance();
    }

    /** A new HashMap holding the one entry. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** A read-only view of a copy of the map. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map unmodifiableMap(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
