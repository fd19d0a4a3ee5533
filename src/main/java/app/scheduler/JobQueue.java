package app.scheduler;

import java.util.ArrayList;
import java.util.List;

/** An ordered queue of jobs of one JobRunner; its jobs run one at a time. */
public final class JobQueue {
    public final JobRunner runner;
    public final String name;
    public final List<Job> jobs = new ArrayList<>();
    public Job active;

    public JobQueue(JobRunner runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    /** Adds the job to run after delayNanos. */
    public void schedule(Job job, long delayNanos) {
        synchronized (runner) {
            job.queue = this;
            job.nextRunNanos = System.nanoTime() + delayNanos;
            jobs.add(job);
            runner.notifyAll();
        }
        runner.kick();
    }
}
