package app.sync;

/** The session-replay sync service (app.services2.ServiceFactory kind 5) over its adapter. */
public final class SyncService {
    public final SyncAdapter adapter;

    public SyncService(SyncAdapter adapter) {
        this.adapter = adapter;
    }
}
