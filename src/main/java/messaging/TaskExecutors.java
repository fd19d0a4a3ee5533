package messaging;

import java.util.concurrent.Executor;

/**
 * Executors of the messaging task chains; DIRECT runs a continuation on the thread that completed
 * the task.
 */
public final class TaskExecutors {
    public static final Executor DIRECT = Runnable::run;

    private TaskExecutors() {
    }
}
