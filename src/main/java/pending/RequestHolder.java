package pending;

import refs.StateRef;

/**
 * Holds the tracker of a pending request: whether it is active, the request (in state) and the
 * dispatcher it goes to. Callers change the tracker under its own lock.
 */
public final class RequestHolder {
    /** The tracked state. */
    public static final class Tracker {
        public boolean active;
        public final StateRef state = new StateRef(null);
        public final RequestDispatcher handler;

        public Tracker(RequestDispatcher handler) {
            this.handler = handler;
        }
    }

    public final Tracker tracker;

    public RequestHolder(Tracker tracker) {
        this.tracker = tracker;
    }
}
