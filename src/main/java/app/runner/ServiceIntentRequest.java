package app.runner;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to the bound messaging service, and the completion of its processing. */
public final class ServiceIntentRequest {
    public final Intent intent;
    public final Completion completion = new Completion();

    public ServiceIntentRequest(Intent intent) {
        this.intent = intent;
    }

    public Task getTask() {
        return completion.source.getTask();
    }

    /** Completes the request's task once. */
    public static final class Completion {
        public final TaskCompletionSource source = new TaskCompletionSource();

        public void finish(Object result) {
            source.trySetResult(result);
        }
    }
}
