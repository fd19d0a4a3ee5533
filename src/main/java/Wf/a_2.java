package Wf;

/**
 * The SDK logs syncer (shrunk name; app.diagnostics2.TaskRunnable kind 3): e is its files helper
 * (a Wf.c_2), null while logs cannot be synced.
 */
public class a_2 {
    public Object e;

    public a_2(Object filesHelper) {
        this.e = filesHelper;
    }
}
