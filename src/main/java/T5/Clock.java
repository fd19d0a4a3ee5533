package T5;

/** A clock of the event store (wall time). */
public final class Clock {
    public long g() {
        return System.currentTimeMillis();
    }
}
