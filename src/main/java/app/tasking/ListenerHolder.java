package app.tasking;

/**
 * As used by its callers (app.async.TaskRunnable kinds 15/16): one listener registered on a
 * Play services Task (an OnCompleteListener or OnFailureListener) and the lock its calls run
 * under, so a call cannot interleave with the listener's removal.
 */
public final class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
