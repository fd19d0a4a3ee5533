package app.sync;

import app.factories.TaskFactory;
import session.monitoring.DataStore;

/** The session-replay sync adapter (app.services2.ServiceFactory kind 5): the monitoring store and its task factory. */
public final class SyncAdapter {
    public final DataStore storage;
    public final TaskFactory factory;

    public SyncAdapter(DataStore storage, TaskFactory factory) {
        this.storage = storage;
        this.factory = factory;
    }
}
