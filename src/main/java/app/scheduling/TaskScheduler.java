package app.scheduling;

import java.util.concurrent.Executor;

/** Runs an activity's screen tasks on its executor. */
public class TaskScheduler {
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }
}
