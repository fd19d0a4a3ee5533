/*
 * Runs tasks in order, one at a time, on the wrapped executor: each task is queued inside a
 * wrapper that calls runNext after it, so the end of one task starts the next.
 */
package app.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one after another on an executor (app.task.TaskRunnable kind 27 runs one, then runNext). */
public final class SerialTaskQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new app.task.TaskRunnable(this, 27, task));
        if (active == null) {
            runNext();
        }
    }

    public synchronized void runNext() {
        // An empty queue leaves active null, which lets the next execute start the chain again.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
