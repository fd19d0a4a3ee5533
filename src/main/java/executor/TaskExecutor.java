package executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import uploads.DeferredCallable;

/**
 * Runs crash uploads one at a time off the caller's thread; each upload's result completes its
 * DeferredCallable's future.
 */
public final class TaskExecutor {
    public final Executor executor;
    /** Sends one report to the server and gives the server's answer (set by the crash module). */
    public volatile java.util.function.Function<Object, Object> uploader;

    public TaskExecutor() {
        this(Executors.newSingleThreadExecutor());
    }

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    /** Runs task for item; with runNow the task runs on the caller's thread. */
    public void submit(DeferredCallable task, Object item, boolean runNow) {
        if (runNow) {
            task.run();
        } else {
            executor.execute(task);
        }
    }

    public void submit(Callable task) {
        executor.execute(new DeferredCallable(task));
    }

    /** Uploads report with the configured uploader; fails when none is configured. */
    public Object upload(Object report) {
        java.util.function.Function<Object, Object> current = uploader;
        if (current == null) {
            throw new IllegalStateException("No crash uploader is configured");
        }
        return current.apply(report);
    }
}
