package Wf;

/**
 * The SDK logs syncer (app.diagnostics2.TaskRunnable kind 3): e is its files helper
 * (a Wf.c_2), null while logs cannot be synced.
 */
public class LogsSyncer {
    public Object e;

    public LogsSyncer(Object filesHelper) {
        this.e = filesHelper;
    }
}
