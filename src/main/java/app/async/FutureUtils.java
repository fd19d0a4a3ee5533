/*
 * Static helpers for the app's futures: reading a finished future's value, wrapping plain values,
 * chaining a transform and copying a future's outcome into a TaskCompletionSource.
 * addCallbackToTask registers a TaskRunnable of kind 0 as the future's listener, and that runnable
 * calls getDoneValue once the future has finished. getDoneValue relies on getUninterruptibly,
 * which keeps waiting through interrupts.
 */
package app.async;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.clicks.TaskRunner;

import app.clips.ui2.Preconditions;

import app.concurrent.CallbackFuture;
import app.tasks.DispatchExecutor;
import completer.TaskCompletionSource;

import app.util.ViewBinder;


public abstract class FutureUtils {
    public static Object getDoneValue(CallbackFuture future) throws ExecutionException {
        // The done flag and a message naming the future go to Preconditions.checkState before the
        // read, so this is meant only for futures that have already finished.
        boolean zIsDone = future.isDone();
        Preconditions.checkState("Future was expected to be done, " + future, zIsDone);
        return getUninterruptibly(future);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // z remembers a swallowed interrupt, and get() is retried until it returns or throws
        // something else. The interrupt flag is restored before leaving either way. Example:
        // interrupted once and then value v arrives, so the loop runs twice, re-interrupts and
        // returns v.
        boolean z = false;
        while (true) {
            try {
                Object object = future.get();
                if (z) {
                    Thread.currentThread().interrupt();
                }
                return object;
            } catch (InterruptedException e) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static ValueFuture immediateValue(Object obj) {
        // Null maps to the shared NULL_VALUE instance, and any other value gets a new ValueFuture
        // of kind 0.
        if (obj == null) {
            return ValueFuture.NULL_VALUE;
        }
        return new ValueFuture(0, obj);
    }

    public static CallbackFuture nonCancellationPropagating(CallbackFuture future) {
        // getClass() throws NullPointerException on a null future before anything else happens.
        future.getClass();
        // A finished future is returned as is, and an unfinished one is wrapped in a
        // PropagatingTask of kind 1 built by FutureFactory.
        if (future.isDone()) {
            return future;
        }
        return FutureFactory.create(new PropagatingTask(future, 1));
    }

    public static void addCallbackToTask(boolean z, CallbackFuture future, TaskCompletionSource source, DispatchExecutor dispatchExecutor) {
        future.getClass();
        source.getClass();
        dispatchExecutor.getClass();
        TaskCompletionSource resultCallback = source;
        // The TaskRunnable takes the future as argument and the source as target, so kind 0 copies
        // the outcome into the source on dispatchExecutor.
        future.addListener(new TaskRunnable(future, 0, resultCallback), dispatchExecutor);
        // When z is set, a TaskRunner of kind 9 holding the future is attached to the source's
        // listeners on a direct executor. Nothing is attached if listeners is null.
        if (z) {
            TaskRunner cancelTask = new TaskRunner(9, future);
            DispatchExecutor directExecutor = ViewBinder.directExecutor();
            SettableFuture taskListener = source.listeners;
            if (taskListener != null) {
                taskListener.addListener(cancelTask, directExecutor);
            }
        }
    }

    public static AsyncTransformFuture transformFuture(CallbackFuture future, AsyncFunction function, Executor executor) {
        // The transform is itself the input's listener and runs on executor once the input
        // completes. The caller gets back that same object.
        AsyncTransformFuture frameSource = new AsyncTransformFuture(function, future);
        future.addListener(frameSource, executor);
        return frameSource;
    }

    /** A chain over a ListenableFuture (FluentFuture-like). */
    public static FutureChain from(com.google.common.util.concurrent.ListenableFuture future) {
        return new FutureChain(future);
    }

    /**
     * Holds a ListenableFuture so that listeners can be added in a chain.
     */
    public static final class FutureChain {
        public final com.google.common.util.concurrent.ListenableFuture future;

        FutureChain(com.google.common.util.concurrent.ListenableFuture future) {
            this.future = future;
        }

        /** Runs the callback on the executor once the future completes, however it completes. */
        public FutureChain addCallback(Runnable callback, Executor executor) {
            // Returns this, so further calls chain on the same future.
            future.addListener(callback, executor);
            return this;
        }
    }
}
