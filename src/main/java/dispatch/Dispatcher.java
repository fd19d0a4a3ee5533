package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's report jobs one after another on one background thread.
 */
public final class Dispatcher {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "IBG-report-dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    private Dispatcher() {
    }

    public static void execute(Runnable job) {
        EXECUTOR.execute(job);
    }
}
