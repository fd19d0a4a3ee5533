package sync;

/**
 * Starts a sync of stored crash-type reports (the runnable given does the upload).
 */
public final class CrashSyncTask {
    private final Runnable upload;

    public CrashSyncTask(Runnable upload) {
        this.upload = upload;
    }

    public void sync() {
        app.concurrent2.IoExecutor.execute(this.upload);
    }
}
