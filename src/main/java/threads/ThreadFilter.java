package threads;

/**
 * As used by its caller (anr.AnrReporter.createAnr): which threads a thread snapshot keeps.
 * INSTANCE keeps every live thread except the snapshot's own (the ANR watcher taking it).
 */
public final class ThreadFilter {
    public static final ThreadFilter INSTANCE = new ThreadFilter();

    private ThreadFilter() {
    }

    public boolean accept(Thread thread) {
        return thread != Thread.currentThread() && thread.isAlive();
    }
}
