package app.runner;

import app.dispatch4.ReplayConfigProvider;

/**
 * Deletes the session recording when the session finishes (from its caller
 * app.ui3.DispatchingCallback kind 4, which watches the session phases): busy while a delete is
 * running, disposable the subscription to the phases (disposed once the recording was dropped).
 */
public final class DeleteSessionHandler {
    public volatile boolean busy;
    public Object disposable;

    /** A recording exists to drop only while session replay is on. */
    public static boolean canDelete() {
        return ReplayConfigProvider.getInstance().replayEnabled;
    }
}
