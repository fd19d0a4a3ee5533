package completion;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task of a location call with its result. */
public final class LocationResultListener {
    public final TaskCompletionSource source;

    public LocationResultListener(TaskCompletionSource source) {
        this.source = source;
    }

    public void setResult(Object result) {
        source.trySetResult(result);
    }
}
