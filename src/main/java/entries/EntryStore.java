package entries;

import java.util.HashMap;

/**
 * Entries by id, made on first lookup; callers hold lock while they look up and mark handles.
 */
public final class EntryStore {
    /** One stored entry. */
    public static final class Entry {
        public final String id;
        public final long createdAt = System.currentTimeMillis();

        Entry(String id) {
            this.id = id;
        }
    }

    public final Object lock = new Object();
    private final HashMap<String, Entry> entries = new HashMap<>();

    /** The entry of the id, made if absent; call with lock held. */
    public Entry getOrCreate(String id) {
        if (id == null) {
            return null;
        }
        Entry entry = this.entries.get(id);
        if (entry == null) {
            entry = new Entry(id);
            this.entries.put(id, entry);
        }
        return entry;
    }
}
