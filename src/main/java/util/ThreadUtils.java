package util;

import java.util.concurrent.Callable;

import app.async.SettableFuture;
import app.concurrent.CallbackFuture;

/** Runs a callable and gives its outcome as a completed future. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static CallbackFuture wrap(Callable<?> callable) {
        SettableFuture future = new SettableFuture();
        try {
            future.set(callable.call());
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
