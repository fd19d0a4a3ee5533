package R5;

/** The transport uploader (shrunk name): d its event store, a its work scheduler. */
public final class a_2 {
    public final Object d;
    public final Scheduler a;

    public a_2(Object store, Scheduler scheduler) {
        this.d = store;
        this.a = scheduler;
    }

    /** Schedules an upload for a transport context. */
    public interface Scheduler {
        void a(M5.j transportContext, int attempt, boolean force);
    }
}
