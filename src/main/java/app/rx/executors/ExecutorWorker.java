/*
 * Runs tasks on a private single-thread scheduled executor, so they run one at a time. Disposing
 * shuts the executor down and interrupts the running task.
 */
package app.rx.executors;

import app.rx.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Worker on its own single-thread scheduled executor; disposing it shuts the executor down, so a
 * disposed worker refuses new tasks.
 */
public class ExecutorWorker extends Scheduler {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public volatile boolean disposed;

    @Override
    public Disposable scheduleTask(Runnable runnable, long delay, TimeUnit timeUnit) {
        // After disposal an empty disposable is returned instead of queuing on the shut-down
        // executor.
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        // A delay of 0 or less runs at once; a delay of 500 in MILLISECONDS waits half a second.
        Future<?> future = delay <= 0L ? this.executor.submit(runnable) : this.executor.schedule(runnable, delay, timeUnit);
        return Disposables.fromFuture(future);
    }

    @Override
    public void dispose() {
        // Guards shutdownNow so it runs only on the first dispose.
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
