/*
 * Runs the wrapped task only while IoExecutor.getInstance() returns non-null, and otherwise skips
 * it without logging. Kind 0 catches just OutOfMemoryError, logged as a main-thread failure, so
 * other exceptions still propagate; every other kind catches any Throwable and logs it, naming low
 * memory for OutOfMemoryError.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

import app.util.ErrorLogger;

/**
 * A runnable that logs the {@link Throwable} that it might throw while being executed.
 */
public final class SafeRunnable implements Runnable {
	@NonNull
	public final Runnable task;

	public final int kind;

	public SafeRunnable(@NonNull final Runnable $task, final int $kind) {
		this.kind = $kind;
		task = $task;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0: {
				@NonNull
				final Runnable task = this.task;
				if (IoExecutor.getInstance() != null) {
					try {
						task.run();
					} catch (OutOfMemoryError oomError) {
						ErrorLogger.logError("IBG-Core", "low memory, can't run main thread task", oomError);
					}
				}
			} break;
			default: {
				@NonNull
				final Runnable task = this.task;
				if (IoExecutor.getInstance() != null) {
					try {
						task.run();
					} catch (Throwable throwable) {
						if (throwable instanceof OutOfMemoryError) {
							ErrorLogger.logError("IBG-Core", "low memory, can't run i/o task", throwable);
						} else {
							ErrorLogger.logError("IBG-Core", "Error while running IO task", throwable);
						}
					}
				}
			} break;
		}
	}
}
