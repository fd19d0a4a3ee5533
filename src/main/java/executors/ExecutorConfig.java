package executors;

/** How long work handed to an executor may wait (seconds) before it is treated as late. */
public final class ExecutorConfig {
    public final int timeoutSeconds;

    public ExecutorConfig(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public long timeoutMillis() {
        return timeoutSeconds * 1000L;
    }
}
