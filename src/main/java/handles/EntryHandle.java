package handles;

import entries.EntryStore;
import entries.Key;

/**
 * A handle on one entry of a store; active while someone uses the entry.
 */
public final class EntryHandle {
    public final EntryStore store;
    public final Key key;
    private volatile boolean active;

    public EntryHandle(EntryStore store, Key key) {
        this.store = store;
        this.key = key;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }
}
