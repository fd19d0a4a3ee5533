package app.factories;

/** The task factory (kind 13) the session-replay sync adapter (app.sync.SyncAdapter) is built with. */
public final class TaskFactory {
    public final int kind;

    public TaskFactory(int kind) {
        this.kind = kind;
    }
}
