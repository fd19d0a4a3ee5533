package D6;

import java.util.LinkedList;

/**
 * Callbacks waiting for the APM database: once it is open (MultiCallbackDelegate.releaseCallbacks)
 * the database is kept and every waiting callback is released.
 */
public final class ReleaseHolder {
    public Object database;
    public final Object callbacks = new LinkedList<n6.Releasable>();
    public Object pending;

    @SuppressWarnings("unchecked")
    public synchronized void add(n6.Releasable callback) {
        if (database != null) {
            callback.release();
        } else {
            ((LinkedList<n6.Releasable>) callbacks).add(callback);
        }
    }
}
