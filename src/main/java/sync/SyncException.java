package sync;

/** As used by its caller (app.launch.LaunchStageRunnable mode 2): a dispatch that failed and is retried. */
public class SyncException extends RuntimeException {
}
