package execution;

/** How a crash-cache job runs: on the caller's thread or on a background thread. */
public enum CacheExecMode {
    SYNC,
    ASYNC;

    public void execute(Runnable job) {
        if (this == SYNC) {
            job.run();
        } else {
            new Thread(job, "IBG-crash-cache").start();
        }
    }
}
