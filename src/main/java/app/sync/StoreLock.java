package app.sync;

/** The lock the SDK database's holders take while they open it (app.store2.StoreHolder). */
public final class StoreLock {
    private StoreLock() {
    }
}
