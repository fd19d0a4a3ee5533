package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import app.clicks.TaskRunner;

/**
 * Runs tasks one at a time in order on the delegate, using one drain task at a time.
 */
public final class SequentialExecutor implements Executor {
    public final TaskRunner drainer;
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public QueueState state = QueueState.IDLE;
    public long runCount = 0;

    public SequentialExecutor(Executor executor) {
        this.drainer = new TaskRunner(8, this);
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long j;
        GuardedRunnable guardedRunnable;
        synchronized (this.queue) {
            QueueState queueState = this.state;
            // While a drain is queued or running, new tasks only join the queue; that drain will
            // pick them up.
            if (queueState == QueueState.RUNNING || queueState == QueueState.QUEUED) {
                this.queue.add(runnable);
                return;
            }
            // Records the run count so the QUEUED update below can tell whether a drain already
            // started in between.
            j = this.runCount;
            guardedRunnable = new GuardedRunnable(runnable, 0);
            this.queue.add(guardedRunnable);
            this.state = QueueState.QUEUING;
        }
        // Hand the drain task to the delegate; if it is rejected, take the queued task back out.
        try {
            this.delegate.execute(this.drainer);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                boolean z = false;
                boolean z2 = true;
                QueueState state = this.state;
                // Removes the task only if no drain has taken it yet; if it was already taken, a
                // rejection is not thrown, since that drain will run it.
                if ((state == QueueState.IDLE || state == QueueState.QUEUING) && this.queue.removeLastOccurrence(guardedRunnable)) {
                    z = true;
                }
                // A rejection whose task was already taken is swallowed; any other error is rethrown.
                if ((e instanceof RejectedExecutionException) && !z) {
                    z2 = false;
                }
                if (z2) {
                    throw e;
                }
            }
            return;
        }
        // Read without the lock as a shortcut; it is checked again under the lock below.
        if (this.state != QueueState.QUEUING) {
            return;
        }
        synchronized (this.queue) {
            QueueState queueStateQueued2 = QueueState.QUEUED;
            // A changed run count means the drain already ran, so the state must not be moved back
            // to QUEUED.
            if (this.runCount == j) {
                QueueState queueState = this.state;
                if (queueState == QueueState.QUEUING) {
                    this.state = queueStateQueued2;
                }
            }
        }
    }
}
