package app.ui4;

/**
 * Delivers log callbacks one after another through a queue (app.tasks3.MultiCallbackDelegate with
 * an o.CallbackQueue) and makes the file store the logs are written to.
 */
public interface DeliveryCallback {
    void scheduleCallback(o.CallbackKey key, app.logstore.LogStore logStore);

    void cancelCallbacks(o.CallbackKey key, app.logstore.LogStore logStore);

    Object createFileStore();
}
