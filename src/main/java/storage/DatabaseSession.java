package storage;

import java.util.LinkedHashMap;
import java.util.Map;

import app.state.StateKey;

/** A mutable key/value state: applyEntry stores an entry's value under its key. */
public final class DatabaseSession {
    public final Map<StateKey, Object> values = new LinkedHashMap<>();

    public DatabaseSession() {
    }

    public void applyEntry(StateKey key, Map.Entry entry) {
        if (entry.getValue() == null) {
            values.remove(key);
        } else {
            values.put(key, entry.getValue());
        }
    }

    public Object get(StateKey key) {
        return values.get(key);
    }

    /** The SDK's shared state: also holds the core's session subscription (disposed when the SDK pauses). */
    private static final DatabaseSession INSTANCE = new DatabaseSession();
    public volatile Object subscription;

    public static DatabaseSession getInstance() {
        return INSTANCE;
    }
}
