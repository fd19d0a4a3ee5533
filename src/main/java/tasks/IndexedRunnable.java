/*
 * Runs one queued job chosen by kind. A failure of the sessions sync is logged rather than thrown,
 * so it does not propagate from run; any unknown kind throws IllegalStateException.
 */
package tasks;

import app.sync2.SessionSyncJob;
import app.util.ErrorLogger;

/** Queued SDK jobs by kind; kind 25 runs the v3 sessions sync (SessionSyncJob.runJob). */
public final class IndexedRunnable implements Runnable {
    public final int kind;

    public IndexedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
                try {
                    SessionSyncJob.syncSessions();
                } catch (Exception e) {
                    ErrorLogger.logError("IBG-Core", "Something went wrong while syncing sessions", e);
                }
                return;
            default:
                throw new IllegalStateException("No job of kind " + kind);
        }
    }
}
