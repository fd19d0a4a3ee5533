/*
 * Posts tasks to the looper's Handler and returns a Subscription that cancels the task. Cancelling
 * removes the post and also sets a flag that the task checks before running.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.disposables.Subscription;

/**
 * Runs work on a thread's looper (MAIN: the main thread); each scheduled run can be cancelled.
 */
public final class UiScheduler {
    public static final UiScheduler MAIN = new UiScheduler(Looper.getMainLooper());

    private final Handler handler;

    public UiScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public Subscription schedule(final Runnable task) {
        final Runnable[] pending = {null};
        // One-element arrays let the lambda and the returned Subscription share mutable state.
        final boolean[] disposed = {false};
        Runnable wrapper = () -> {
            if (!disposed[0]) {
                task.run();
            }
        };
        pending[0] = wrapper;
        handler.post(wrapper);
        return new Subscription() {
            @Override
            public void dispose() {
                disposed[0] = true;
                // Removes the wrapper if it is still queued; the flag alone already keeps a
                // disposed task from running.
                handler.removeCallbacks(pending[0]);
            }

            @Override
            public boolean isDisposed() {
                return disposed[0];
            }
        };
    }
}
