package app.chat.sync;

import Ab.ValueStore;

/**
 * Process-wide holder for a single ValueStore.
 */
public final class StoreHolder {
    public static final StoreHolder instance = new StoreHolder();
    public final ValueStore store = new ValueStore();
}
