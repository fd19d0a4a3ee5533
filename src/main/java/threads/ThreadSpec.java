package threads;

/**
 * As used by its caller (anr.AnrReporter.createAnr): the incident a thread snapshot is taken for:
 * its message and the name of the thread it happened on (the main thread for an ANR).
 */
public final class ThreadSpec {
    public final String message;
    public final String threadName;

    public ThreadSpec(String message, String threadName) {
        this.message = message;
        this.threadName = threadName;
    }
}
