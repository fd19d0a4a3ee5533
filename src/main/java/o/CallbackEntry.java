package o;

/** One queued callback: its key and the work that runs when its turn comes. */
public final class CallbackEntry {
    public final CallbackKey key;
    public final Runnable work;

    public CallbackEntry(CallbackKey key, Runnable work) {
        this.key = key;
        this.work = work;
    }
}
