/*
 * Captures the DatabaseManager singleton once, fetching it while holding the StoreLock class
 * monitor.
 */
package app.store2;

import app.db.manager.DatabaseManager;
import app.sync.StoreLock;

public final class StoreHolder {
    public final DatabaseManager store;

    public StoreHolder() {
        DatabaseManager database;
        synchronized (StoreLock.class) {
            database = DatabaseManager.getInstance();
        }
        this.store = database;
    }
}
