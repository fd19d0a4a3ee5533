package uploads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.concurrent2.ResultFuture;

/**
 * A job whose outcome is read later: run() performs it once and completes {@link #future};
 * get() waits for that outcome. With (uploader, report) the job is the report's upload through the
 * uploader's task executor (executor.TaskExecutor.upload).
 */
public final class DeferredCallable implements Runnable, Callable {
    public final ResultFuture future = new ResultFuture();
    public final Object uploader;
    public final Object report;
    private final Callable work;

    public DeferredCallable(Callable work) {
        this.uploader = null;
        this.report = null;
        this.work = work;
    }

    public DeferredCallable(Object uploader, Object report) {
        this.uploader = uploader;
        this.report = report;
        this.work = () -> ((executor.TaskExecutor) ((app.runner.AudioCache) uploader).taskExecutor).upload(report);
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        try {
            Object result = work.call();
            future.setResult(result == null ? Boolean.TRUE : result);
        } catch (Throwable t) {
            future.fail(t);
        }
    }

    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object call() throws Exception {
        run();
        return get();
    }
}
