package tasks;

import java.io.IOException;

/**
 * As used by its callers (app.features.TaggedHolder): receives the outcome of a request - the
 * response, a failure, readiness, an I/O error - and can drop a listener by its key.
 */
public interface ResultCallback {
    void onResponse(Object response);

    void onFailure(Object failure);

    void onReady();

    void onIOError(IOException error);

    void removeListener(ListenerKey key);
}
