/*
 * Runs one callable on this single-worker pool and blocks the caller until it finishes, returning
 * its result. An ExecutionException goes to the error reporter, an interrupt is logged with the
 * executor's name, and an OutOfMemoryError is dropped without a report; each of these ends in a
 * null return.
 */
package app.concurrent2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.core.TaskCallable;
import app.exec.TaskWrapper;
import app.logging.SdkLogger;
import app.util.ErrorReporter;

public class BlockingResultExecutor extends NamedThreadPoolExecutor {
    public final String name;

    public BlockingResultExecutor(
            final String name,
            final long keepAliveTime,
            final TimeUnit unit,
            final BlockingQueue workQueue,
            final ThreadFactory threadFactory
    ) {
        super(name, keepAliveTime, unit, workQueue, threadFactory);
        this.name = name;
    }

    /**
     * Submits the task and blocks until its result is available; returns null if it fails.
     */
    public Object submitAndGet(TaskCallable callable) {
        try {
            TaskWrapper wrapper = new TaskWrapper(2, callable);
            // submit passes through the overridden execute, so the task is wrapped in a
            // GuardedRunnable before it is queued; get waits with no timeout.
            return submit(wrapper).get();
        } catch (ExecutionException e) {
            ErrorReporter.reportError(e);
        } catch (InterruptedException e) {
            // The interrupt is logged and the thread's interrupt flag is restored.
            Thread.currentThread().interrupt();
            SdkLogger.log("Future task submitted to Exec#" + this.name + " has bee interrupted", 3, (Throwable) null);
        } catch (OutOfMemoryError e) {
            return null;
        }

        return null;
    }
}
