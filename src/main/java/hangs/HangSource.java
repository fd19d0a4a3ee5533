package hangs;

/** A detected main-thread hang before it becomes a report: how long it lasted and the main thread's stack. */
public final class HangSource {
    public final long durationMillis;
    public final String stackTrace;

    public HangSource(long durationMillis, String stackTrace) {
        this.durationMillis = durationMillis;
        this.stackTrace = stackTrace;
    }
}
