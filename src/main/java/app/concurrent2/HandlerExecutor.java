/*
 * Posts each task to an Android Handler, so it runs later on that handler's looper thread. The
 * kind field decides what happens when a post is refused: kind 1, which the Handler constructor
 * sets, throws RejectedExecutionException, while every other kind ignores post's result and the
 * task is dropped silently.
 */
package app.concurrent2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Wraps the execution of passed tasks into a {@link Handler}, either the given one or one on the main looper.
 * Doesn't create new threads.
 */
public final class HandlerExecutor implements Executor {

	@NonNull
	public final Handler handler;

	public final int kind;

	public HandlerExecutor(@NonNull final Handler handler) {
		this.kind = 1;
		this.handler = handler;
	}

	public HandlerExecutor(final int $kind) {
		this.kind = $kind;
		// Every branch binds to the main looper; kind only changes how execute reacts.
		switch ($kind) {
			case 2: {
				handler = new Handler(Looper.getMainLooper());
			} break;
			case 3: {
				handler = new Handler(Looper.getMainLooper());
			} break;
			default: {
				handler = new Handler(Looper.getMainLooper());
			} break;
		}
	}

	@Override
	public void execute(@NonNull final Runnable runnable) {
		switch (kind) {
			case 0: {
				handler.post(runnable);
			} break;
			case 1: {
				// getClass throws NullPointerException for a null runnable before anything is
				// posted.
				runnable.getClass();
				@NonNull
				final Runnable task = runnable;

				if (!handler.post(task)) {
					throw new RejectedExecutionException(handler + " is shutting down");
				}
			} break;
			case 2: {
				handler.post(runnable);
			} break;
			default: {
				handler.post(runnable);
			} break;
		}
	}
}
