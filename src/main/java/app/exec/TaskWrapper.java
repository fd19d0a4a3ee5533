package app.exec;

import java.util.concurrent.Callable;

import app.concurrent2.Result;
import app.concurrent2.ResultFuture;

/**
 * A task submitted to an executor, by kind:
 * 2: runs the wrapped callable and returns its result;
 * 3: the task of a ResultFuture: returns the result stored in the future (its value, or throws
 *    what it holds; a cancelled future's marker throws CancellationException).
 */
public final class TaskWrapper implements Callable<Object> {
    public final int kind;
    public final Object target;

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() throws Exception {
        if (this.kind == 3) {
            Result result = (Result) ((ResultFuture) this.target).resultQueue.peek();
            return result == null ? null : result.getValue();
        }
        return ((Callable<?>) this.target).call();
    }
}
