package app.callbacks;

import java.io.IOException;

/**
 * Listener of a background task: told when the task stops and when it fails on I/O.
 */
public interface TaskListener {
    void onStop();

    void onIoError(IOException exception);
}
