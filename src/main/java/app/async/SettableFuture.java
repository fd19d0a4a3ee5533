/*
 * Wraps androidx's ResolvableFuture as a CallbackFuture that outside code completes through set,
 * setException or cancel. Every other method delegates to the same inner future, so a listener
 * added before or after completion runs on its executor once the future is done.
 */
package app.async;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.concurrent.CallbackFuture;

/**
 * A CallbackFuture completed from outside (set, setException, cancel), over androidx's
 * ResolvableFuture: listeners run once it completes, on their executor.
 */
public final class SettableFuture implements CallbackFuture {
    private final ResolvableFuture<Object> future = ResolvableFuture.create();

    /**
     * Returns true only if this call completed the future; once it is set, failed or cancelled,
     * later calls return false and change nothing.
     */
    public boolean set(Object value) {
        return future.set(value);
    }

    /**
     * The throwable given here is what get throws, wrapped in an ExecutionException.
     */
    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public String toString() {
        return future.toString();
    }
}
