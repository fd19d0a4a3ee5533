package app.crash;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash reporter's core as breadcrumbs see it: when it started, the single background worker
 * its writes run on (in order), and the log of the latest breadcrumbs a crash report carries.
 */
public class ActivityResultHandler {
    /** The background worker: one thread, so log writes keep their order. */
    public static final class Worker {
        public final ExecutorService queue = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crash-breadcrumbs");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** How many breadcrumbs the log keeps; older ones are dropped. */
    public static final int MAX_ENTRIES = 64;

    public final long startTime;
    public final Worker worker = new Worker();
    private final ArrayDeque<String> log = new ArrayDeque<>();

    public ActivityResultHandler() {
        this.startTime = System.currentTimeMillis();
    }

    /** Adds one line, "timestamp message", dropping the oldest beyond MAX_ENTRIES. */
    public synchronized void writeToLog(long timestamp, String message) {
        log.addLast(timestamp + " " + message);
        while (log.size() > MAX_ENTRIES) {
            log.removeFirst();
        }
    }

    public synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }
}
