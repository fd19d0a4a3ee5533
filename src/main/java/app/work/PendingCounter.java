package app.work;

import java.util.concurrent.CompletableFuture;

/**
 * A countdown of outstanding units of work that completes its future when the count reaches zero
 * (tasks.DispatchRunnable kind 7 counts one unit down under the lock).
 */
public final class PendingCounter {
    public final Object lock = new Object();
    public boolean cancelled;
    public long pendingCount;
    public final CompletableFuture<Void> future = new CompletableFuture<>();

    public PendingCounter(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    /** Returns the tick to run when one unit finishes. */
    public Runnable tick() {
        return new tasks.DispatchRunnable(7, this);
    }

    public void complete() {
        future.complete(null);
    }

    public void fail(Throwable error) {
        future.completeExceptionally(error);
    }

    public void cancel() {
        synchronized (lock) {
            cancelled = true;
            future.cancel(false);
        }
    }
}
