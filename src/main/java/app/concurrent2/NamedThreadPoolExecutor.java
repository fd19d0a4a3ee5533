package app.concurrent2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.tasks.GuardedRunnable;
import app.util.ErrorReporter;

/**
 * A [ThreadPoolExecutor] extension that allows setting an [CouponCountdownTimer] to catch when the
 * executor is idle.
 */
public class NamedThreadPoolExecutor extends ThreadPoolExecutor {

	public NamedThreadPoolExecutor(
			final String name,
			final long keepAliveTime,
			final TimeUnit unit,
			final BlockingQueue workQueue,
			final ThreadFactory threadFactory
	) {
		// Core and maximum pool size are both 1, so tasks run one at a time in queue order.
		super(
				1,
				1,
				keepAliveTime,
				unit,
				workQueue,
				threadFactory
		);
		this.identifier = name;
	}

	public String identifier;
	public CouponCountdownTimer listener;

	@Override
	public void afterExecute(final Runnable r, final Throwable t) {
		try {
			super.afterExecute(r, t);
			// No active workers besides the current one after a task means the executor went idle,
			// which is reported to the listener.
			if (getActiveCount() <= 1) {
				CouponCountdownTimer listener = this.listener;
				if (listener != null) {
					listener.onIdle(identifier);
				}
			}
		} catch (Throwable throwable) {
			ErrorReporter.reportError(throwable);
			if (throwable instanceof OutOfMemoryError) {
				ErrorReporter.reportOutOfMemory((OutOfMemoryError) throwable);
			}
		}
	}

	@Override
	public void execute(final Runnable runnable) {
		// Every task is wrapped in a GuardedRunnable of kind 2 before queueing.
		final Runnable runnable2 = new GuardedRunnable(runnable, 2);
		super.execute(runnable2);
	}
}
