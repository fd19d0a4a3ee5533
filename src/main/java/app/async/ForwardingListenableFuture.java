/*
 * Wraps a CallbackFuture and forwards listeners, cancellation, state queries and get calls to it,
 * and subclasses may override cancel and get. The no-argument constructor builds the delegate
 * through FutureFactory instead and keeps the completer that the factory passes in as listener. A
 * subclass can then complete or fail its own delegate through that listener.
 */
package app.async;

import app.concurrent.CallbackFuture;



import completer.TaskCompletionSource;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingListenableFuture implements CallbackFuture {
    public final CallbackFuture delegate;
    /**
     * Assigned in the factory callback of the no-argument constructor; the one-argument
     * constructor leaves it unset.
     */
    public TaskCompletionSource listener;

    public ForwardingListenableFuture(CallbackFuture callbackFuture) {
        // Rejects a null delegate with NullPointerException.
        callbackFuture.getClass();
        this.delegate = callbackFuture;
    }

    @Override // app.concurrent.CallbackFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    /**
     * Returns the argument itself when it already forwards, so wrap never nests one forwarder
     * inside another.
     */
    public static ForwardingListenableFuture wrap(CallbackFuture callbackFuture) {
        return callbackFuture instanceof ForwardingListenableFuture ? (ForwardingListenableFuture) callbackFuture : new ForwardingListenableFuture(callbackFuture);
    }

    @Override // java.util.concurrent.Future
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    /**
     * This runs before the subclass field initialisers. When this is handed to the FutureFactory callable,
     * the latch and queue of an AsyncTransformFuture are still null.
     */
    public ForwardingListenableFuture() {
        this.delegate = FutureFactory.create(completer -> {
            // Keeps the completer for later completion. The returned string labels the future
            // using this object's toString.
            this.listener = completer;
            return "FutureChain[" + this + "]";
        });
    }
}
