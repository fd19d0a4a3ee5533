package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} to which listeners can be added.
 */
public interface CallbackFuture extends Future {

    /**
     * Adds {@code mRunnable}, to be run on {@code mExecutor}.
     */
    void addListener(Runnable mRunnable, Executor mExecutor);

}
