/*
 * Presents an OrderedExecutorService as a plain ExecutorService tied to one name. execute and
 * submit(Callable) go through the ordered methods with that name. Every other call goes straight
 * to the wrapped service's inner executor, outside that naming. shutdown is the one lifecycle call
 * passed to the ordered service itself.
 */
package util.executor;

import kotlin.jvm.internal.Intrinsics;

import app.concurrent2.OrderedExecutorService;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Several instances with different names can share one delegate; each one only adds its name to
 * the work it routes.
 */
public final class NamedExecutorService implements ExecutorService {

    public final String name;
    public final OrderedExecutorService delegate;

    public NamedExecutorService(OrderedExecutorService delegate, String name) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long n, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.delegate.awaitTermination(n, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "command");
        // The name is the key the ordered service uses to place this command among other work with
        // the same name.
        this.delegate.executeOrdered(runnable, this.name);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        // Unlike shutdownNow and the status queries, this goes to the ordered service rather than
        // its inner executor.
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        // Runnable submissions skip executeOrdered and go straight to the inner executor, so they
        // are not ordered by this name.
        return this.delegate.delegate.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long n, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.delegate.invokeAll(collection, n, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long n, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.delegate.invokeAny(collection, n, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object object) {
        return this.delegate.delegate.submit(runnable, object);
    }

    @Override
    public final Future submit(Callable task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Only callable tasks are submitted under this name; the future comes from the ordered
        // service.
        return this.delegate.submitOrdered(this.name, task);
    }
}
