package app.async;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * A Task continuation ("continueWith"): when the source task completes, the continuation runs on
 * the executor (app.async.TaskRunnable kind 14) and its outcome completes this wrapper's task.
 */
public final class TaskWrapper implements OnCompleteListener<Object> {
    /** The task the continuation's outcome completes; cancelable. */
    public static final class Completion {
        private final CancellationTokenSource cancellation = new CancellationTokenSource();
        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());

        public void setCanceled() {
            cancellation.cancel();
        }

        public void setException(Exception error) {
            source.trySetException(error);
        }

        public void setResult(Object result) {
            source.trySetResult(result);
        }
    }

    public final Executor executor;
    public final Continuation continuation;
    public final Completion completion = new Completion();

    public TaskWrapper(Executor executor, Continuation continuation) {
        this.executor = executor;
        this.continuation = continuation;
    }

    /** The continued task. */
    public Task<Object> getTask() {
        return completion.source.getTask();
    }

    @Override
    public void onComplete(Task<Object> task) {
        executor.execute(new TaskRunnable(task, 14, this));
    }
}
