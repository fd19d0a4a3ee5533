package tracking;

/** Told of remembered values an operation (app.params.Parameter) enters or leaves while it is applied. */
public interface RememberTracker {
}
