package app.diagnostics2;

/** Runs the measurement session's timed work on the host's worker thread. */
public class SessionTimer {
    private final ServiceHost host;

    public SessionTimer(ServiceHost host) {
        this.host = host;
    }

    public void runOnWorker(Runnable task) {
        this.host.runOnWorker(task);
    }

    public void enqueue(Runnable task) {
        this.host.runOnWorker(task);
    }

    /** The timer works while its host's worker is up. */
    public void checkTimerState() {
        if (this.host == null) {
            throw new IllegalStateException("Timer has no host");
        }
    }
}
