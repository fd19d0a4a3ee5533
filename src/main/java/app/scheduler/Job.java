package app.scheduler;

/** A named unit of work of a JobQueue; run() returns the delay in nanoseconds until its next run, or -1. */
public abstract class Job {
    public final String name;
    public JobQueue queue;
    public long nextRunNanos;

    protected Job(String name) {
        this.name = name;
    }

    public abstract long run();
}
