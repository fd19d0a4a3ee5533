package app.submit;

import java.util.concurrent.ExecutorService;

/** Hands callable work, wrapped with its result callback, to one executor (see app.chat.sync.TaskCallable kind 1). */
public final class CallbackSubmitter {
    public final ExecutorService executor;

    public CallbackSubmitter(ExecutorService executor) {
        this.executor = executor;
    }
}
