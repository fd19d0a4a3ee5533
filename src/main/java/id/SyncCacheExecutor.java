package id;

import app.functions.NullaryFunction;

/**
 * Synchronous {@link ExecMode}: runs the task immediately and inline on the calling thread.
 */
public final class SyncCacheExecutor implements ExecMode {

    /**
     * Exceptions thrown by the task reach the caller directly, with no wrapping.
     */
    @Override
    public final void runVoid(NullaryFunction task) {
        task.invoke();
    }

    @Override
    public final Object runForResult(NullaryFunction task) {
        return task.invoke();
    }
}
