package app.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's runtime settings by key (e.g. VIEW_HIERARCHY_V2), and whether the SDK start-up is
 * done (ready) or waits for the first screen (deferred).
 */
public final class SettingsBridge {
    private static final Map<String, Object> states = new ConcurrentHashMap<>();
    private static volatile boolean ready;
    private static volatile boolean deferred;

    private SettingsBridge() {
    }

    public static void setState(String key, Object state) {
        if (state == null) {
            states.remove(key);
        } else {
            states.put(key, state);
        }
    }

    public static Object getState(String key) {
        return states.get(key);
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    public static boolean isDeferred() {
        return deferred;
    }

    public static void setDeferred(boolean isDeferred) {
        deferred = isDeferred;
    }
}
