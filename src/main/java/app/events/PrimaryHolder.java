/*
 * A BaseSession subclass that also serves as an in-process event bus: two lazily created shared
 * instances, each built with argument 2, and a listener list that post walks in subscription
 * order, calling each listener synchronously on the posting thread.
 */
package app.events;

import app.diagnostics2.BaseSession;

public final class PrimaryHolder extends BaseSession {
    public static PrimaryHolder instance;

    public static PrimaryHolder altInstance;

    /**
     * Synchronized, so concurrent first calls create one instance.
     */
    public static synchronized PrimaryHolder getInstance() {
        if (instance == null) {
            instance = new PrimaryHolder(2);
        }
        return instance;
    }

    public static PrimaryHolder getAltInstance() {
        if (altInstance == null) {
            altInstance = new PrimaryHolder(2);
        }
        return altInstance;
    }

    public PrimaryHolder(int i) {
        super(i);
    }

    /** Receives the events posted on this bus. */
    public interface Listener {
        void onEvent(Object event);
    }

    /**
     * CopyOnWriteArrayList lets subscribe or unsubscribe run during post: the loop iterates a
     * snapshot, so a listener added mid-post first receives the next event.
     */
    private final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void subscribe(Listener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(Listener listener) {
        listeners.remove(listener);
    }

    /** Posts an event (such as a finished screen recording's RecordingEvent) to every subscriber. */
    public void post(Object event) {
        // An exception from one listener stops the loop, so later subscribers miss that event.
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
