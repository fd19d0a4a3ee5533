package channels;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A queue events are offered to and taken from.
 */
public class EventSink {
    private final ConcurrentLinkedQueue<Object> events = new ConcurrentLinkedQueue<>();

    public boolean offer(Object event) {
        return this.events.offer(event);
    }

    public Object poll() {
        return this.events.poll();
    }

    /** Queues state for the sink's reader in place of any older state still queued (the latest wins). */
    public void update(Object state) {
        this.events.clear();
        offer(state);
    }

    /** Queues the new state for the sink's reader (update, under the name lorsarix.CrashSyncTask calls). */
    public void emit(Object state) {
        update(state);
    }

    /** Queues event for the sink's reader. */
    public void onEvent(Object event) {
        offer(event);
    }
}
