package app.tasks;

import com.google.android.gms.tasks.Task;

/** Maps a finished task's result to a new task (a SuccessContinuation). */
public interface ResultTransformer {
    Task mapResult(Object result);
}
