/*
 * Scheduler factory: each direct call creates a fresh worker via createWorker, schedules onto it
 * and returns a handle whose disposal disposes that worker. The drift tolerance defined here is
 * read by PeriodicTask.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerBase {
    /**
     * Read once at class load from the system property in minutes (default 15), then converted to
     * nanoseconds.
     */
    public static final long CLOCK_DRIFT_TOLERANCE_NANOSECONDS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());

    public abstract Scheduler createWorker();

    public Disposable scheduleDirect(Runnable runnable) {
        return scheduleTask(runnable, TimeUnit.NANOSECONDS);
    }

    /**
     * The work always starts with zero delay; ScheduledRunnable disposes the worker after the
     * runnable finishes.
     */
    public Disposable scheduleTask(Runnable runnable, TimeUnit timeUnit) {
        Scheduler worker = createWorker();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, worker);
        worker.scheduleTask(scheduledRunnable, 0L, timeUnit);
        return scheduledRunnable;
    }

    public Disposable schedulePeriodicallyDirect(Action action, long initialDelay, long period, TimeUnit timeUnit) {
        Scheduler worker = createWorker();
        // Kind 0 wrapper, returned instead of the periodic handle, so disposing it disposes the
        // whole worker.
        TaskWrapper taskWrapper = new TaskWrapper(action, 0, worker);
        Disposable disposable = worker.schedulePeriodically(taskWrapper, initialDelay, period, timeUnit);
        if (disposable == EmptyDisposable.INSTANCE) {
            return disposable;
        }
        return taskWrapper;
    }
}
