/*
 * Adapts an Android Handler into a ScheduledExecutorService, so work submitted or scheduled
 * through it runs on that handler's thread. execute posts directly. Both schedule overloads end in
 * one delayed post of a HandlerScheduledFuture. If a post is refused, a RejectedExecutionException
 * is thrown. Its lifetime follows the handler's Looper, so the shutdown methods throw and the
 * status methods report it as running.
 */
package app.tasks;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A scheduled executor that runs everything on one Handler's thread. Scheduled work is posted
 * with its delay and returned as a HandlerScheduledFuture; periodic scheduling and shutting down
 * are not supported.
 */
public final class MainHandlerExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    public final Handler handler;

    public MainHandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // Wraps the Runnable as a Callable returning null, so both overloads share one scheduling
        // path.
        return schedule(() -> {
            command.run();
            return null;
        }, delay, unit);
    }

    @Override
    public ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        // Negative delays become 0, and toMillis truncates, so 1500 microseconds gives 1 ms.
        long delayMillis = Math.max(0, unit.toMillis(delay));
        // The future is given its absolute due time, e.g. a 2000 ms delay at clock 1000 gives
        // 3000.
        HandlerScheduledFuture future = new HandlerScheduledFuture(this.handler, System.currentTimeMillis() + delayMillis, callable);
        // postDelayed returns false once the handler's looper is quitting; the future is then
        // cancelled before the rejection is thrown.
        if (this.handler.postDelayed(future, delayMillis)) {
            return future;
        }
        future.cancel(true);
        throw new RejectedExecutionException(this.handler + " is shutting down");
    }

    @Override
    public ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException(MainHandlerExecutor.class.getSimpleName() + " does not yet support fixed-rate scheduling.");
    }

    @Override
    public ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException(MainHandlerExecutor.class.getSimpleName() + " does not yet support fixed-delay scheduling.");
    }

    @Override
    public void execute(Runnable command) {
        // submit and invokeAll from AbstractExecutorService go through execute, so they are
        // rejected the same way.
        if (!this.handler.post(command)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException(MainHandlerExecutor.class.getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException(MainHandlerExecutor.class.getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public boolean isShutdown() {
        // Always false, since the executor cannot be shut down through this interface.
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException(MainHandlerExecutor.class.getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }
}
