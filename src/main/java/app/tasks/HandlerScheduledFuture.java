/*
 * Adapts a Callable to RunnableScheduledFuture so that it can be posted to an Android Handler and
 * awaited or cancelled. The future comes from CallbackToFutureAdapter, and its completer sits in
 * pending until either run or cancellation takes it with getAndSet. Whichever takes it first wins,
 * so the callable is called at most once and a cancelled task is removed from the handler. Delay
 * and ordering come from triggerTime compared with the current wall-clock time; posting the task
 * is left to the caller.
 */
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks.DispatchExecutor;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final Callable callable;
    public final AtomicReference pending = new AtomicReference(null);
    public final ListenableFuture task;
    /**
     * An absolute time in System.currentTimeMillis milliseconds, not a relative delay.
     */
    public final long triggerTime;

    public HandlerScheduledFuture(Handler handler, long j, Callable callable) {
        this.triggerTime = j;
        this.callable = callable;
        // The resolver fills pending with the completion source that run later takes; cancelling
        // the future takes it back and removes this task from the handler.
        ListenableFuture db = CallbackToFutureAdapter.getFuture(completer -> {
            completer.addCancellationListener(() -> {
                if (this.pending.getAndSet(null) != null) {
                    handler.removeCallbacks(this);
                }
            }, DispatchExecutor.inlineExecutor);
            this.pending.set(completer);
            // The returned string becomes the future's tag in its description.
            return "HandlerScheduledFuture-" + callable.toString();
        });
        this.task = db;
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.task.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining delay, e.g. 200 ms left sorts before 500 ms left.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.task.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Goes negative once the trigger time has passed, e.g. a trigger 300 ms ago gives -300 in
        // milliseconds.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.task.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.task.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    // Completes the pending future once, with the callable's result or its failure.
    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer taskCompletionSource = (CallbackToFutureAdapter.Completer) this.pending.getAndSet(null);
        if (taskCompletionSource != null) {
            try {
                taskCompletionSource.set(this.callable.call());
            } catch (Exception e) {
                // Only Exception is passed to the future; an Error thrown by the callable
                // propagates out of run.
                taskCompletionSource.setException(e);
            }
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.task.get(j, timeUnit);
    }
}
