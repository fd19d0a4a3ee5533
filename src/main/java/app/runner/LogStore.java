package app.runner;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * As used by its callers (ListCallback's retry of a refused background start): the continuation
 * after the messaging event was handed to the bound service. Kind 0 answers 403, the code for "the
 * message went to the service through a binding" (ActivityTask: -1 started, 401 security error,
 * 402 background start refused, 404 no service).
 */
public final class LogStore implements Continuation {
    public final int kind;

    public LogStore(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return 403;
    }
}
