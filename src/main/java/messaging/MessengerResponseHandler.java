package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Continuation of a messenger request: the messenger's response bundle becomes the result, and a
 * failure stays a failure.
 */
public final class MessengerResponseHandler {
    public static final Continuation<Bundle, Task<Bundle>> INSTANCE = task -> {
        if (task.isSuccessful()) {
            return Tasks.forResult(task.getResult());
        }
        Exception error = task.getException();
        return Tasks.forException(error != null ? error : new java.io.IOException("Messenger request failed"));
    };

    private MessengerResponseHandler() {
    }
}
