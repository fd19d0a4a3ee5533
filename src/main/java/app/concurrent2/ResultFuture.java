/*
 * Completes at most once: resultQueue holds a single outcome, so the first of setResult, complete,
 * fail or cancel wins and later calls return false. Each winning call then settles the inner
 * FutureTask, which is what get blocks on, and runs the callbacks registered so far; callbacks
 * added afterwards run at once.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.exec.TaskWrapper;

/**
 * A {@link Future} that completes once a result is set through {@link #setResult(Object)} or it is cancelled.
 */
public final class ResultFuture implements Future, app.futurebase.FutureBase {
	public final LinkedBlockingQueue resultQueue;
	public final FutureTask task;

	public final boolean setResult(@NonNull final Object value) {
		// offer never blocks; with capacity one it returns false once any outcome is stored.
		boolean result = resultQueue.offer(new ValueResult(value));
		if (result) {
			task.run();
			runCallbacks();
		}
		return result;
	}

	@Override
	public final boolean cancel(final boolean mayInterruptIfRunning) {
		boolean result = resultQueue.offer(CancelledResult.CANCELLED);
		if (result) {
			// Cancelling the FutureTask makes waiting and later get calls throw
			// CancellationException.
			task.cancel(mayInterruptIfRunning);
			runCallbacks();
		}
		return result;
	}

	@Override
	public final @NonNull Object get() throws InterruptedException, ExecutionException {
		return task.get();
	}

	@Override
	public final @NonNull Object get(final long timeout, @NonNull final TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return task.get(timeout, unit);
	}

	@Override
	public final boolean isCancelled() {
		// The shared CANCELLED instance is what marks cancellation, so comparing the stored head
		// against it is enough.
		return Objects.equals(resultQueue.peek(), CancelledResult.CANCELLED);
	}

	@Override
	public final boolean isDone() {
		return !resultQueue.isEmpty();
	}

	public ResultFuture() {
		this.resultQueue = new LinkedBlockingQueue(1);
		this.task = new FutureTask(new TaskWrapper(3, this));
	}

	private final java.util.ArrayList<Runnable> callbacks = new java.util.ArrayList<>();

	/** Runs callback once this future is done (at once when it already is). */
	public final void addCallback(Runnable callback) {
		// isDone is checked under the same lock runCallbacks uses for its snapshot, so a callback
		// racing with completion runs either here or from that snapshot.
		synchronized (callbacks) {
			if (!isDone()) {
				callbacks.add(callback);
				return;
			}
		}
		callback.run();
	}

	private void runCallbacks() {
		java.util.ArrayList<Runnable> pending;
		synchronized (callbacks) {
			// Callbacks are copied and cleared under the lock but run outside it, so a slow
			// callback does not block other threads adding callbacks.
			pending = new java.util.ArrayList<>(callbacks);
			callbacks.clear();
		}
		for (Runnable callback : pending) {
			callback.run();
		}
	}

	@Override
	public final boolean complete(Object value) {
		return setResult(value);
	}

	@Override
	public final boolean fail(Throwable error) {
		boolean result = resultQueue.offer(new FailureResult(error));
		if (result) {
			task.run();
			runCallbacks();
		}
		return result;
	}
}
