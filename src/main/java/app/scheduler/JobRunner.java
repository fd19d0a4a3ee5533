package app.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import app.clicks.TaskRunner;

/**
 * Runs the jobs of its queues on a thread pool (backend): a worker (TaskRunner kind 27) takes
 * due jobs until none is left; a job that asks to run again is put back with its delay.
 */
public final class JobRunner {
    public static final Logger logger = Logger.getLogger(JobRunner.class.getName());

    /** The thread pool the workers run on. */
    public static final class Backend {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    public final Backend backend = new Backend();
    public final List<JobQueue> queues = new ArrayList<>();

    public synchronized JobQueue newQueue(String name) {
        JobQueue queue = new JobQueue(this, name);
        queues.add(queue);
        return queue;
    }

    /** Starts a worker. */
    public void kick() {
        backend.executor.execute(new TaskRunner(27, this));
    }

    /** The next due job (taken off its queue and marked active), waiting until one is due; null when none is waiting. */
    public synchronized Job awaitJobOrNull() {
        while (true) {
            long now = System.nanoTime();
            long minWait = Long.MAX_VALUE;
            for (JobQueue queue : queues) {
                if (queue.active != null) {
                    continue;
                }
                for (Job job : queue.jobs) {
                    long wait = job.nextRunNanos - now;
                    if (wait <= 0L) {
                        queue.jobs.remove(job);
                        queue.active = job;
                        return job;
                    }
                    minWait = Math.min(minWait, wait);
                }
            }
            if (minWait == Long.MAX_VALUE) {
                return null;
            }
            try {
                TimeUnit.NANOSECONDS.timedWait(this, minWait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    /** Runs the job once, then reschedules it if it asked to run again. */
    public static void runJob(JobRunner runner, Job job) {
        long delay = -1L;
        try {
            delay = job.run();
        } finally {
            synchronized (runner) {
                job.queue.active = null;
                if (delay >= 0L) {
                    job.nextRunNanos = System.nanoTime() + delay;
                    job.queue.jobs.add(job);
                }
                runner.notifyAll();
            }
        }
    }
}
