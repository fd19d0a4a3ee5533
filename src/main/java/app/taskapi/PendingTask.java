package app.taskapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task completed from outside: complete(value) finishes it with that value, fail(error) with
 * the error; task is the Play services Task others wait on.
 */
public final class PendingTask {
    private final TaskCompletionSource source = new TaskCompletionSource();
    public final Task task = source.getTask();

    public void complete(Object value) {
        source.trySetResult(value);
    }

    public void fail(Exception error) {
        source.trySetException(error);
    }
}
