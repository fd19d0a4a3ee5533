package executors;

import java.util.concurrent.Executor;

/**
 * As used by its callers: an Executor that runs each task at once on the calling thread (kind 0,
 * the direct executor Firebase Messaging chains its bind result on).
 */
public final class ImmediateExecutor implements Executor {
    public final int kind;

    public ImmediateExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
