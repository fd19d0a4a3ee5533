/*
 * Two-mode disposable runnable chosen by kind. With kind 0, target is an Action and resource is
 * its Scheduler worker: run does nothing once disposed, and a failing action disposes the worker
 * before its error is rethrown. Other kinds run the Runnable held in resource, report failures to
 * RxJavaPlugins.onError, and cancel by removing this from the Handler held in target.
 */
package app.rx;

import android.os.Handler;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.functions.Action;

public final class TaskWrapper implements Disposable, Runnable {
    // 0: an Action run on a worker; otherwise a Runnable posted on a Handler
    public final int kind;
    public volatile boolean disposed;
    public final Object resource;
    public final Object target;

    public TaskWrapper(Object target, int kind, Object resource) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Set before the worker is disposed, so a run that was already scheduled sees it
                // and skips the action.
                this.disposed = true;
                ((Scheduler) this.resource).dispose();
                return;
            default:
                // removeCallbacks drops only pending posts of this wrapper; a run already in
                // progress is not stopped.
                this.disposed = true;
                ((Handler) this.target).removeCallbacks(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    try {
                        ((Action) this.target).run();
                        return;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        ((Scheduler) this.resource).dispose();
                        // Errors and RuntimeExceptions are rethrown as they are; checked
                        // exceptions are wrapped in a RuntimeException.
                        throw ExceptionHelper.wrapOrThrow(th);
                    }
                } else {
                    return;
                }
            default:
                // This branch does not check disposed; cancellation relies on the Handler callback
                // having been removed.
                try {
                    ((Runnable) this.resource).run();
                    return;
                } catch (Throwable th2) {
                    // Failures are reported, not rethrown, so nothing propagates to the Handler's
                    // thread.
                    RxJavaPlugins.onError(th2);
                    return;
                }
        }
    }
}
