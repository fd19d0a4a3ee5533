package app.rpc;

/** A completion listener that may be swapped or cleared; guarded by lock. */
public final class ListenerSlot {
    public final Object lock = new Object();
    public Object listener;
}
