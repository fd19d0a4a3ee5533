package scheduling;

import java.util.concurrent.atomic.AtomicBoolean;

import app.internal.AppTaskRunner;

/** Kind 0: the delayed check of an app.internal.AppTaskRunner (kind 18): marks it as timed out. */
public final class TaskRunnable implements Runnable {
    public final AppTaskRunner runner;
    public final int kind;

    public TaskRunnable(AppTaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AtomicBoolean) runner.secondary).set(true);
    }
}
