package services;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's cache registry: memory caches by name, each with the name of the disk cache it
 * stands for.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map caches = new HashMap();
    private final Map diskKeys = new HashMap();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String key) {
        return caches.get(key);
    }

    /** Drops every memory cache, so each is made anew (and read from its disk cache) at next use. */
    public synchronized void refresh() {
        caches.clear();
        diskKeys.clear();
    }

    public synchronized void register(String diskKey, String memoryKey, ChatSession cache) {
        caches.put(memoryKey, cache);
        diskKeys.put(memoryKey, diskKey);
    }
}
