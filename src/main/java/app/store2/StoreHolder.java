package app.store2;

import app.database.ApmDatabase;
import app.sync.StoreLock;

public final class StoreHolder {
    public final ApmDatabase store;

    /**
     * getInstance runs under the StoreLock class monitor, so it is serialized with other code that
     * locks on that class.
     */
    public StoreHolder() {
        ApmDatabase database;
        synchronized (StoreLock.class) {
            database = ApmDatabase.getInstance();
        }
        this.store = database;
    }
}
