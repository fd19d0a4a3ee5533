/*
 * Keeps tasks that share a string key in order while passing everything else straight to the
 * wrapped ThreadPoolExecutor. executeOrdered and submitOrdered both go through enqueueKeyed, which
 * keeps one LinkedList per key in keyedQueues: the first task for a key creates the list and goes
 * to the pool, and while that list exists, later tasks for the key are only appended to it. Each
 * queued item is a KeyedTask holding this service, the key, the runnable and the key's list. The
 * plain execute, submit, invoke and shutdown methods forward to the delegate with no key ordering.
 */
package app.concurrent2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.sync.KeyedTask;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An {@link ExecutorService} backed by a {@link ThreadPoolExecutor} that runs tasks of the same key
 * sequentially while tasks of other keys may run in parallel.
 */
public final class OrderedExecutorService implements ExecutorService {
	@NonNull
	public final java.util.concurrent.ThreadPoolExecutor delegate;

	/**
	 * Maps each key to its pending list; the code here reads and writes it only while holding the
	 * OrderedExecutor lock.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public volatile LinkedHashMap keyedQueues;

	public final void executeOrdered(
			@NonNull final Runnable runnable,
			@NonNull final String key
	) {
		enqueueKeyed(runnable, key);
	}

	@NonNull
	public final FutureTask submitOrdered(
			@NonNull final String key,
			@NonNull final Callable callable
	) {
		final FutureTask futureTask = new FutureTask(callable);
		// The FutureTask itself is what gets queued, so the returned future completes only when
		// that queued runnable is run.
		enqueueKeyed(futureTask, key);
		return futureTask;
	}

	public final void enqueueKeyed(@NonNull final Runnable runnable, @NonNull final String key) {
		boolean hasNoQueue;
		KeyedTask task;
		// The lock is an interned string literal, so every instance shares it; the
		// check-and-insert for a key happens atomically under it.
		synchronized ("OrderedExecutor") {
			LinkedList linkedList = (LinkedList) keyedQueues.get(key);
			hasNoQueue = linkedList == null;

			if (hasNoQueue) {
				keyedQueues.put(key, new LinkedList());
				linkedList = (LinkedList) keyedQueues.get(key);
			}

			task = new KeyedTask(this, key, runnable, linkedList);

			// Example: executeOrdered(A, "k") finds no list, registers one and sends A to the
			// pool; executeOrdered(B, "k") while that list remains comes here and appends B; a
			// task for "m" gets its own list and can run beside A.
			if (!hasNoQueue && linkedList != null) {
				if (keyedQueues.get(key) == null) {
					keyedQueues.put(key, linkedList);
					this.execute(task);
				} else {
					linkedList.offerLast(task);
				}
			}
		}

		// Dispatch happens after the lock is released, so a delegate that blocks or runs the task
		// inline does not hold up callers using other keys.
		if (hasNoQueue) {
			this.execute(task);
		}
	}

	@Override
	public final void execute(@NonNull final Runnable runnable) {
		delegate.execute(runnable);
	}

	@Override
	@NonNull
	public final Future submit(@NonNull final Runnable runnable) {
		return delegate.submit(runnable);
	}

	@Override
	@NonNull
	public final Future submit(@NonNull final Callable callable) {
		return delegate.submit(callable);
	}

	@Override
	@NonNull
	public final Future submit(@NonNull final Runnable runnable, @Nullable final Object result) {
		return delegate.submit(runnable, result);
	}

	@Override
	@NonNull
	public final List shutdownNow() {
		return delegate.shutdownNow();
	}

	@Override
	public final boolean isTerminated() {
		return delegate.isTerminated();
	}

	@Override
	public final boolean isShutdown() {
		return delegate.isShutdown();
	}

	@Override
	public final void shutdown() {
		delegate.shutdown();
	}

	@Override
	@NonNull
	public final Object invokeAny(
			@NonNull final Collection tasks,
			final long timeout,
			@NonNull final TimeUnit unit
	) throws InterruptedException, ExecutionException, TimeoutException {
		return delegate.invokeAny(tasks, timeout, unit);
	}

	@Override
	@NonNull
	public final Object invokeAny(@NonNull final Collection tasks)
			throws InterruptedException, ExecutionException {
		return delegate.invokeAny(tasks);
	}

	@Override
	@NonNull
	public final List invokeAll(
			@NonNull final Collection tasks,
			final long timeout,
			@NonNull final TimeUnit unit
	) throws InterruptedException {
		return delegate.invokeAll(tasks, timeout, unit);
	}

	@Override
	@NonNull
	public final List invokeAll(@NonNull final Collection tasks) throws InterruptedException {
		return delegate.invokeAll(tasks);
	}

	@Override
	public final boolean awaitTermination(final long timeout, @NonNull final TimeUnit unit)
			throws InterruptedException {
		return delegate.awaitTermination(timeout, unit);
	}

	public OrderedExecutorService(@NonNull final ThreadPoolExecutor delegate) {
		this.delegate = delegate;
		keyedQueues = new LinkedHashMap();
	}
}
