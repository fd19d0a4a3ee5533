/*
 * Keeps subscribers in a copy-on-write list and hands each event dispatched through the shared
 * INSTANCE to all of them in turn.
 */
package app.notify;

import app.disposable.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers core events to the registered subscribers, in registration order. */
public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void dispatch(Object event) {
        // Iterates a snapshot: a subscriber added during a dispatch gets only later events, and
        // one registered twice gets each event twice.
        for (Subscriber subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
