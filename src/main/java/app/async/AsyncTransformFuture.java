/*
 * Chains an asynchronous step onto an input future. run waits for the input, passes its value to
 * the stored AsyncFunction, and links the future that the function returns to this object's
 * delegate through a listener. Failures of the input or of the function are reported through the
 * inherited completer. The latch marks the end of run, so the get methods wait for the input, then
 * for run, then for the derived future, and only then read the delegate. The one-slot queue
 * carries cancel's interrupt flag to run when run finds the delegate already cancelled.
 */
package app.async;

import app.concurrent.CallbackFuture;

import app.util.ViewBinder;

import completer.TaskCompletionSource;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AsyncTransformFuture extends ForwardingListenableFuture implements Runnable {
    /**
     * Released only in run's finally block, so get never reads derivedFuture before run has set or
     * cleared it.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Holds at most one flag. cancel puts its mayInterruptIfRunning value here, and run takes it
     * when it finds the delegate cancelled after applying the function.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue(1);
    public AsyncFunction function;
    public CallbackFuture inputFuture;
    /**
     * Volatile because run writes it on the executing thread while cancel and get read it from
     * other threads.
     */
    public volatile CallbackFuture derivedFuture;

    public AsyncTransformFuture(AsyncFunction asyncFunction, CallbackFuture callbackFuture) {
        this.function = asyncFunction;
        // Throws NullPointerException at once when no input future is given.
        callbackFuture.getClass();
        this.inputFuture = callbackFuture;
    }

    /**
     * Blocks until an element is available and retries after each interrupt. It sets the thread's
     * interrupt flag again before returning or rethrowing, so the interrupt is kept.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue linkedBlockingQueue) {
        boolean interrupted = false;
        while (true) {
            Object obj;
            try {
                obj = linkedBlockingQueue.take();
            } catch (InterruptedException unused) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return obj;
        }
    }

    @Override // app.async.ForwardingListenableFuture, java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only a call that manages to cancel the delegate goes on to store the flag and cancel the
        // input and derived futures.
        if (!this.delegate.cancel(mayInterruptIfRunning)) {
            return false;
        }
        LinkedBlockingQueue linkedBlockingQueue = this.queue;
        Boolean valueOf = Boolean.valueOf(mayInterruptIfRunning);
        boolean interrupted = false;
        while (true) {
            try {
                // Retries after interrupts so the flag is always stored. run may already be
                // blocked in takeUninterruptibly waiting for it, because it checks isCancelled
                // after the delegate is cancelled but possibly before this put.
                linkedBlockingQueue.put(valueOf);
                break;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        CallbackFuture callbackFuture = this.inputFuture;
        if (callbackFuture != null) {
            callbackFuture.cancel(mayInterruptIfRunning);
        }
        CallbackFuture derived = this.derivedFuture;
        if (derived != null) {
            derived.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override // app.async.ForwardingListenableFuture, java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        Object obj;
        // A done delegate skips all waits. Otherwise a failure or cancellation of the input is
        // thrown from the input's own get before the latch is awaited.
        if (!this.delegate.isDone()) {
            CallbackFuture callbackFuture = this.inputFuture;
            if (callbackFuture != null) {
                callbackFuture.get();
            }
            this.latch.await();
            CallbackFuture derived = this.derivedFuture;
            if (derived != null) {
                derived.get();
            }
        }
        obj = this.delegate.get();
        return obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Object obj;
            try {
                // Waits for the input even if interrupted. A cancelled input cancels this future
                // without interruption, and an input failure passes its unwrapped cause to the
                // completer.
                obj = FutureUtils.getUninterruptibly(this.inputFuture);
            } catch (CancellationException unused) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                TaskCompletionSource taskCompletionSource = this.listener;
                if (taskCompletionSource != null) {
                    taskCompletionSource.setException(cause);
                }
                return;
            }
            // The function runs on this thread. derivedFuture is published before the cancellation
            // check so that a concurrent cancel can reach it too.
            CallbackFuture derived = this.function.apply(obj);
            this.derivedFuture = derived;
            if (!this.delegate.isCancelled()) {
                derived.addListener(new TaskRunnable(5, this, derived, false), ViewBinder.getFirstInstance());
                return;
            }
            // Already cancelled: pass the cancel flag stored by cancel() on to the derived future.
            derived.cancel(((Boolean) takeUninterruptibly(this.queue)).booleanValue());
            // Cleared so that later get calls skip the cancelled derived future.
            this.derivedFuture = null;
        } catch (UndeclaredThrowableException e) {
            Throwable cause = e.getCause();
            TaskCompletionSource taskCompletionSource = this.listener;
            if (taskCompletionSource != null) {
                taskCompletionSource.setException(cause);
            }
        } catch (Exception e) {
            TaskCompletionSource taskCompletionSource = this.listener;
            if (taskCompletionSource != null) {
                taskCompletionSource.setException(e);
            }
        } catch (Error e) {
            TaskCompletionSource taskCompletionSource = this.listener;
            if (taskCompletionSource != null) {
                taskCompletionSource.setException(e);
            }
        } finally {
            // Drops the function and the input once used, and opens the latch on every path,
            // including the early returns, so blocked get calls can continue.
            this.function = null;
            this.inputFuture = null;
            this.latch.countDown();
        }
    }

    @Override // app.async.ForwardingListenableFuture, java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        if (!this.delegate.isDone()) {
            // All waits share one nanosecond budget. For a 1-second timeout, if the input takes
            // 300 ms, the latch gets 700,000,000 ns, and the derived future and the delegate get
            // whatever remains after that.
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            if (timeUnit != nanos) {
                timeout = nanos.convert(timeout, timeUnit);
                timeUnit = nanos;
            }
            CallbackFuture callbackFuture = this.inputFuture;
            if (callbackFuture != null) {
                long nanoTime = System.nanoTime();
                callbackFuture.get(timeout, timeUnit);
                // Math.max keeps a negative elapsed reading from enlarging the remaining budget.
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long latchStart = System.nanoTime();
            // A latch that does not open in time means run has not finished, and this is reported
            // as a timeout.
            if (!this.latch.await(timeout, timeUnit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - latchStart);
            CallbackFuture derived = this.derivedFuture;
            if (derived != null) {
                derived.get(timeout, timeUnit);
            }
        }
        Object obj = this.delegate.get(timeout, timeUnit);
        return obj;
    }
}
