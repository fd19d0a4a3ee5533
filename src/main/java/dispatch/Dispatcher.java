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

    private static final Dispatcher INSTANCE = new Dispatcher();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable job) {
        EXECUTOR.execute(job);
    }

    /** The client log an instance's disconnect notes go to (glide.n_2 kind 9). */
    public api.ApiClient logger;

    /** Waits for the jobs queued so far to finish. */
    public void flush() {
        try {
            EXECUTOR.submit(() -> { }).get();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
}
