package app.chat.sync;

import Ab.ValueStore;

/**
 * Process-wide holder for a single ValueStore.
 */
public final class StoreHolder {
    public static final StoreHolder instance = new StoreHolder();
    public final ValueStore store = new ValueStore();
    public final app.clicks.ActivityCounter counter = new app.clicks.ActivityCounter();
    /** The same counter under the name the session code reads it by. */
    public final app.clicks.ActivityCounter lifecycleTracker = counter;
}
