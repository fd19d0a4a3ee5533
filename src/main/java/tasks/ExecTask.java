package tasks;

import app.chat.sync.ActivityTracker;
import app.concurrent2.OrderedExecutorService;

/**
 * As used by its callers (StepsExecTask, ScreenshotExecTask): a part of the repro steps (the
 * steps captor, the visual steps' screenshots), named for its executor. It forwards its work while
 * the repro steps are on (isStopped(), as the callers name it: the REPRO_STEPS feature is enabled);
 * execute() forgets what it kept once they are off.
 */
public abstract class ExecTask {
    public final OrderedExecutorService executor;
    public final String name;

    protected ExecTask(OrderedExecutorService executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    public abstract kotlin.jvm.functions.Function1 getTaskType();

    public abstract void execute();

    public boolean isStopped() {
        return ActivityTracker.isRensaFenEnabled();
    }

    /** The same as isStopped() (the name the touch steps call). */
    public boolean isEnabled() {
        return isStopped();
    }
}
