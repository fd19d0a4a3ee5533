package services;

import java.util.LinkedHashMap;
import java.util.Map;

/** An in-memory cache of the SDK (e.g. the chats memory cache), by key. */
public class ChatSession {
    private final Map entries = new LinkedHashMap();

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return entries.put(key, value);
    }
}
