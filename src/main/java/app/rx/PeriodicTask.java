/*
 * Self-rescheduling runnable behind Scheduler.schedulePeriodically. Each run executes the wrapped
 * task. Unless the shared SequentialDisposable has been disposed, it then works out the next
 * absolute tick as start plus count times period. It schedules itself again on the same Scheduler
 * with the remaining delay and swaps the new handle into sd.
 */
package app.rx;

import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PeriodicTask implements Runnable {
    public final Object decoratedRun;
    public long lastNowNanoseconds;
    public final long periodInNanoseconds;
    public final SequentialDisposable sd;
    public final Scheduler scheduler;
    public long count;
    public long startInNanoseconds;

    public PeriodicTask(Scheduler scheduler, long startInNanoseconds, Runnable decoratedRun, long lastNowNanoseconds, SequentialDisposable sd, long periodInNanoseconds) {
        this.scheduler = scheduler;
        this.decoratedRun = decoratedRun;
        this.sd = sd;
        this.periodInNanoseconds = periodInNanoseconds;
        this.lastNowNanoseconds = lastNowNanoseconds;
        this.startInNanoseconds = startInNanoseconds;
    }

    @Override
    public final void run() {
        long nextTick;
        ((Runnable) this.decoratedRun).run();
        if (!this.sd.isDisposed()) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            // Wall-clock time converted from milliseconds, so its resolution is one millisecond,
            // not one nanosecond.
            long nowNanoseconds = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            // Outside the drift tolerance the clock has jumped, so the schedule is rebased on the current time
            if (nowNanoseconds + SchedulerBase.CLOCK_DRIFT_TOLERANCE_NANOSECONDS < this.lastNowNanoseconds || nowNanoseconds >= this.lastNowNanoseconds + this.periodInNanoseconds + SchedulerBase.CLOCK_DRIFT_TOLERANCE_NANOSECONDS) {
                long period = this.periodInNanoseconds;
                this.count++;
                nextTick = nowNanoseconds + period;
                // Rebases start so that start plus count times period still equals the new tick,
                // e.g. now 5000, period 100, count 4 gives next 5100 and start 4700.
                this.startInNanoseconds = nextTick - (period * this.count);
            } else {
                long start = this.startInNanoseconds;
                long newCount = this.count + 1;
                this.count = newCount;
                // Example: start 1000, period 100, count becoming 3 gives tick 1300; the delay
                // passed on is tick minus now, so a late run shortens the next delay.
                nextTick = (newCount * this.periodInNanoseconds) + start;
            }
            this.lastNowNanoseconds = nowNanoseconds;
            // If sd was disposed meanwhile, replace disposes the new handle instead of storing it,
            // which ends the repetition.
            DisposableHelper.replace((AtomicReference) this.sd, this.scheduler.scheduleTask(this, nextTick - nowNanoseconds, timeUnit));
        }
    }
}
