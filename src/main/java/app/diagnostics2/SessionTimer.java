package app.diagnostics2;

/** Runs the measurement session's timed work on the host's worker thread. */
public class SessionTimer {
    /** The next task's sequence number, shared by all the worker's queued tasks (PrioritizedTask). */
    public static final java.util.concurrent.atomic.AtomicLong I = new java.util.concurrent.atomic.AtomicLong(Long.MIN_VALUE);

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

    /** The log of the host the timer works for. */
    public EventLogger e() {
        return this.host.getLogger();
    }
}
