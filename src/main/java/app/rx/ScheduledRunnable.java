/*
 * Disposable wrapper for one-shot work scheduled by SchedulerBase. run records the executing
 * thread, runs the action and then disposes its worker in a finally block, so the worker is
 * released even when the action throws. isDisposed reports the worker's state.
 */
package app.rx;

import io.reactivex.disposables.Disposable;
import app.rx.executors.ExecutorWorker;

public final class ScheduledRunnable implements Disposable, Runnable {
    public final Runnable action;
    public Thread runner;
    public final Scheduler worker;

    public ScheduledRunnable(Runnable runnable, Scheduler scheduler) {
        this.action = runnable;
        this.worker = scheduler;
    }

    @Override
    public final void dispose() {
        if (this.runner != Thread.currentThread() || !(this.worker instanceof ExecutorWorker)) {
            this.worker.dispose();
        } else {
            // Disposing from the worker's own thread shuts its executor down directly
            ExecutorWorker executorWorker = (ExecutorWorker) this.worker;
            if (!executorWorker.disposed) {
                executorWorker.disposed = true;
                executorWorker.executor.shutdown();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.worker.isDisposed();
    }

    @Override
    public final void run() {
        // Recorded so dispose can tell whether it is called from inside the running action.
        this.runner = Thread.currentThread();
        try {
            this.action.run();
        } finally {
            dispose();
            // Cleared after disposing, so later dispose calls from this thread take the general
            // worker path.
            this.runner = null;
        }
    }
}
