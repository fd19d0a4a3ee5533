package R5;

/** The transport uploader: d its event store, a its work scheduler. */
public final class Uploader {
    public final Object d;
    public final Scheduler a;

    public Uploader(Object store, Scheduler scheduler) {
        this.d = store;
        this.a = scheduler;
    }

    /** Schedules an upload for a transport context. */
    public interface Scheduler {
        void a(M5.j transportContext, int attempt, boolean force);
    }
}
