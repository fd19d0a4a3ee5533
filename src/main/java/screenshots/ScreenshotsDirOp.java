package screenshots;

/**
 * An operation on the repro-screenshots directory for one watcher (int id): 0 removes the watcher,
 * 1 gives its consent to cleanse old sessions, 2 adds it.
 */
public final class ScreenshotsDirOp implements Runnable {
    public final TaskScheduler directory;
    public final int watcherId;
    public final int operation;

    public ScreenshotsDirOp(TaskScheduler directory, int watcherId, int operation) {
        this.directory = directory;
        this.watcherId = watcherId;
        this.operation = operation;
    }

    @Override
    public void run() {
        switch (operation) {
            case 0:
                directory.removeWatcher(watcherId);
                return;
            case 1:
                directory.consentOnCleansing(watcherId);
                return;
            default:
                directory.addWatcher(watcherId);
        }
    }
}
