/*
 * Worker-level scheduler. Subclasses supply delayed scheduleTask, and schedulePeriodically builds
 * repetition on top of it through a self-rescheduling PeriodicTask. scheduleDirect runs a Task
 * with zero delay.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import app.rx.functions.Task;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Scheduler implements Disposable {
    public abstract Disposable scheduleTask(Runnable runnable, long delay, TimeUnit timeUnit);

    public void scheduleDirect(Task task) {
        scheduleTask(task, 0L, TimeUnit.NANOSECONDS);
    }

    public final Disposable schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // sd holds first, which receives the first run's handle; PeriodicTask later replaces sd's
        // content with each new run's handle, so disposing sd cancels whichever run is pending.
        SequentialDisposable first = new SequentialDisposable();
        SequentialDisposable sd = new SequentialDisposable();
        sd.lazySet(first);
        long periodInNanoseconds = timeUnit.toNanos(period);
        long nowNanoseconds = TimeUnit.NANOSECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        // Absolute time of the first tick, e.g. now 2,000,000 ns plus a 1 ms delay gives 3,000,000
        // ns.
        long startInNanoseconds = timeUnit.toNanos(initialDelay) + nowNanoseconds;
        Disposable disposable = scheduleTask(new PeriodicTask(this, startInNanoseconds, runnable, nowNanoseconds, sd, periodInNanoseconds), initialDelay, timeUnit);
        // This sentinel is returned unchanged instead of sd, and the SequentialDisposable pair is
        // dropped.
        if (disposable == EmptyDisposable.INSTANCE) {
            return disposable;
        }
        DisposableHelper.replace((AtomicReference) first, disposable);
        return sd;
    }
}
