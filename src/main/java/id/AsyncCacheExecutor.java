package id;

import app.concurrent2.OrderedExecutorService;
import app.functions.NullaryFunction;
import app.logstore.TaskCallable;
import app.logstore.TaskRunnable;

/** Async {@link ExecMode}: runs the tasks on an {@link OrderedExecutorService} under the
 * "early-crashes-cache-op-exec" key. {@link #runForResult} blocks until the task's result is available. */
public final class AsyncCacheExecutor implements ExecMode {
	public final OrderedExecutorService executor;

	public AsyncCacheExecutor(OrderedExecutorService executor) {
		this.executor = executor;
	}

	@Override public final void runVoid(NullaryFunction task) {
		// Does not wait for the task to finish, unlike runForResult.
		executor.executeOrdered(new TaskRunnable(task, 2), "early-crashes-cache-op-exec");
	}

	@Override public final Object runForResult(NullaryFunction task) {
		// Uses the same key as runVoid, so both kinds of task go through the same ordered key.
		var future = executor.submitOrdered("early-crashes-cache-op-exec", new TaskCallable(task, 1));
		try {
			// Blocks the calling thread; any failure is rethrown as it comes from get().
			return future.get();
		} catch (Throwable e) {
			// Rethrows the exception unchanged, checked ones included.
			throw rethrow(e);
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site, so any Throwable can be thrown without
	 * being declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
