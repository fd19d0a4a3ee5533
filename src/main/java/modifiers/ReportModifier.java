package modifiers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Changes a report before it is sent, on its own single-thread executor. mode 0 modifies the
 * report's data, any other mode its attachments.
 */
public class ReportModifier {
    public final int mode;
    private final ExecutorService executor;

    public ReportModifier(int mode) {
        this.mode = mode;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public Future<?> submit(Runnable task) {
        return this.executor.submit(task);
    }
}
