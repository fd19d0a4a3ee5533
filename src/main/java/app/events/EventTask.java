package app.events;

import app.disposable.Subscriber;
import app.logstore.HubContext;

/**
 * Work on the data hub's ordered executor. Kind 15: a core state event reaches the hub, which
 * hands it to each registered store that takes events.
 */
public final class EventTask implements Runnable {
    public final HubContext hub;
    public final int kind;
    public final Object event;

    public EventTask(HubContext hub, int kind, Object event) {
        this.hub = hub;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        if (kind == 15 && hub.listeners != null) {
            for (Object listener : hub.listeners) {
                if (listener instanceof Subscriber) {
                    ((Subscriber) listener).accept(event);
                }
            }
        }
    }
}
