/*
 * Links a given future to a completer in one of two ways, chosen by kind, and returns a text label
 * that names the future.
 */
package app.async;

import app.concurrent.CallbackFuture;

import app.runner.TaskRunner;

import app.util.ViewBinder;

import completer.AsyncCallable;
import completer.TaskCompletionSource;

public final class PropagatingTask implements AsyncCallable {
    public final int kind;
    public final CallbackFuture future;

    public PropagatingTask(CallbackFuture callbackFuture, int i) {
        this.kind = i;
        this.future = callbackFuture;
    }

    @Override // completer.AsyncCallable
    public final Object propagate(TaskCompletionSource taskCompletionSource) {
        switch (this.kind) {
            // Kind 0 gives the completer to a TaskRunner listener, which runs on the first
            // ViewBinder instance once the future finishes.
            case 0:
                this.future.addListener(new TaskRunner(21, taskCompletionSource), ViewBinder.getFirstInstance());
                return "transformVoidFuture [" + this.future + "]";
            // Every other kind calls addCallbackToTask with false, where TimedDispatchTask passes
            // true.
            default:
                FutureUtils.addCallbackToTask(false, this.future, taskCompletionSource, ViewBinder.getFirstInstance());
                return "nonCancellationPropagating[" + this.future + "]";
        }
    }
}
