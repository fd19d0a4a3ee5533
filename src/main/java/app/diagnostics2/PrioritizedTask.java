/*
 * Wraps a Callable or Runnable in a FutureTask that can be ordered. High-priority tasks sort
 * before normal ones. Within the same priority, the task built earlier sorts first, using a
 * sequence drawn from the shared counter SessionTimer.I when the task is constructed. A failure is
 * passed with the task's failureMessage to the owner's e().g.f before FutureTask stores it.
 */
package app.diagnostics2;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final String failureMessage;
    public final boolean highPriority;
    public final long sequence;
    public final SessionTimer owner;

    public PrioritizedTask(final SessionTimer owner, final Callable callable, final boolean highPriority) {
        super(callable);
        this.owner = owner;
        this.failureMessage = "Task exception on worker thread";
        // Each task takes the counter's current value and advances it, so a task built later gets
        // a larger sequence. A value of Long.MAX_VALUE only passes a message on, and construction
        // still completes.
        this.sequence = SessionTimer.I.getAndIncrement();
        this.highPriority = highPriority;
        if (this.sequence == Long.MAX_VALUE) {
            owner.e().g.g("Tasks index overflow");
        }
    }

    public PrioritizedTask(final SessionTimer owner, final Runnable runnable, final boolean highPriority, final String failureMessage) {
        // FutureTask is given a null result, so get() returns null once the Runnable finishes
        // normally.
        super(runnable, null);
        this.owner = owner;
        this.failureMessage = failureMessage;
        this.sequence = SessionTimer.I.getAndIncrement();
        this.highPriority = highPriority;
        if (this.sequence == Long.MAX_VALUE) {
            owner.e().g.g("Tasks index overflow");
        }
    }

    // High-priority tasks come first, then tasks in submission order.
    @Override
    public final int compareTo(final Object o) {
        final PrioritizedTask prioritizedTask = (PrioritizedTask)o;
        final boolean highPriority = prioritizedTask.highPriority;
        final boolean highPriority2 = this.highPriority;
        // Priority decides first. For example, a high-priority task against a normal one gives -1
        // whatever the sequences, while two normal tasks with sequences 5 and 9 give -1 for the 5.
        if (highPriority2 != highPriority) {
            if (highPriority2) {
                return -1;
            }
            return 1;
        }
        else {
            final long sequence = prioritizedTask.sequence;
            final long sequence2 = this.sequence;
            if (sequence2 < sequence) {
                return -1;
            }
            if (sequence2 > sequence) {
                return 1;
            }
            // With equal priority and equal sequence, the sequence is passed to owner.e().h.f and
            // 0 is returned, so the two tasks rank equal.
            this.owner.e().h.f(this.sequence, "Two tasks share the same index. index");
            return 0;
        }
    }

    @Override
    public final void setException(final Throwable exception) {
        // The exception reaches the owner first, then super stores it so get() throws an
        // ExecutionException wrapping it.
        this.owner.e().g.f(exception, this.failureMessage);
        super.setException(exception);
    }
}
