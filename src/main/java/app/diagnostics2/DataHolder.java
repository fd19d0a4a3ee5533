package app.diagnostics2;

/** A measurement payload passed to a deferred task (app.tasks.CallableTask kind 1 wraps it in A2_2). */
public final class DataHolder {
    public final Object data;

    public DataHolder(Object data) {
        this.data = data;
    }
}
