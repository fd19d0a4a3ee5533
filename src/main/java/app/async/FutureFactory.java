package app.async;

import completer.AsyncCallable;
import completer.TaskCompletionSource;

import app.concurrent.CallbackFuture;

/**
 * Makes a future completed through a TaskCompletionSource (the callback-to-future adapter): the
 * callable starts the work with the completer; if it throws, the future fails with that error.
 * Cancelling the future completes the completer's cancellation listeners.
 */
public final class FutureFactory {
    private FutureFactory() {
    }

    public static CallbackFuture create(AsyncCallable callable) {
        SettableFuture future = new SettableFuture();
        TaskCompletionSource completer = new TaskCompletionSource(future);
        future.addListener(() -> {
            if (future.isCancelled()) {
                completer.listeners.set(null);
            }
        }, Runnable::run);
        try {
            completer.tag = callable.propagate(completer);
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
