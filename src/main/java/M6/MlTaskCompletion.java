package M6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion of an ML task (over the Play services TaskCompletionSource): b sets
 * its result, a its failure; getTask() is the task the caller waits on.
 */
public class MlTaskCompletion {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void b(Object result) {
        source.setResult(result);
    }

    public void a(Exception error) {
        source.setException(error);
    }

    public Task<Object> getTask() {
        return source.getTask();
    }
}
