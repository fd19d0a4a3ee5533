/*
 * Runs tasks on an ExecutorService, either a built-in two-thread pool or a supplied service whose
 * tasks are each wrapped so that exceptions are logged.
 */
package app.tasks;


import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PoolExecutor implements Executor {
    public static volatile PoolExecutor instance;
    public final int kind;
    public final ExecutorService pool;

    public PoolExecutor(ExecutorService executorService) {
        this.kind = 1;
        this.pool = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                this.pool.execute(runnable);
                break;
            default:
                // Mode 1 catches and logs any Exception, so a failing task does not reach the pool
                // thread.
                GuardedRunnable guardedRunnable = new GuardedRunnable(runnable, 1);
                this.pool.execute(guardedRunnable);
                break;
        }
    }

    public PoolExecutor() {
        this.kind = 0;
        // Threads come from factory kind 1, plain unnamed threads.
        this.pool = Executors.newFixedThreadPool(2, new PriorityThreadFactory(1));
    }
}
