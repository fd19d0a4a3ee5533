package app.runner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs tasks one at a time on a delegate executor (app.async.TaskRunnable kind 23 runs one and then
 * calls runNext()); runningThread is the thread inside a task, null between tasks.
 */
public final class SerialExecutionGuard implements Executor {
    public final Object runningThread = new AtomicReference<Thread>(null);
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor delegate;
    private boolean active;

    public SerialExecutionGuard(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable task) {
        queue.add(new app.async.TaskRunnable(this, 23, task));
        if (!active) {
            runNext();
        }
    }

    public synchronized void runNext() {
        Runnable next = queue.poll();
        active = next != null;
        if (next != null) {
            delegate.execute(next);
        }
    }
}
