/*
 * Builds pool threads: each runnable is first wrapped in a DispatchTask that also receives this
 * factory, then handed with the factory to a new ClickListenerAdapter, which is returned as the
 * thread. Any Throwable during this turns into a null return, which a ThreadPoolExecutor treats as
 * a failure to add a worker.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

import app.dispatch2.DispatchTask;

public final class NamedThreadFactory implements ThreadFactory {
	public final String namePrefix;
	public int threadCount;

	public NamedThreadFactory(@NonNull final String namePrefix) {
		this.namePrefix = namePrefix;
	}

	public final @NonNull Thread createThread(@NonNull final Runnable runnable) {
		return new ClickListenerAdapter(runnable, this);
	}

	@Override
	public Thread newThread(@NonNull final Runnable r) {
		final DispatchTask runnable = new DispatchTask(this, 3, r);

		try {
			return this.createThread(runnable);
		} catch (Throwable e) {
			// No thread could be created
			return null;
		}
	}
}
