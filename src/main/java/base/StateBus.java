package base;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sessionstate.StateEvent;

/**
 * The process-wide bus state changes are published on; subscribers get each event in order, and
 * the latest events are kept for late readers.
 */
public final class StateBus {
    /** Receives published events. */
    public interface Subscriber {
        void onEvent(StateEvent event);
    }

    private static final int KEPT = 50;
    private static StateBus instance;

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final List<StateEvent> recent = new ArrayList<>();

    private StateBus() {
    }

    public static synchronized StateBus getInstance() {
        if (instance == null) {
            instance = new StateBus();
        }
        return instance;
    }

    public void subscribe(Subscriber subscriber) {
        this.subscribers.add(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        this.subscribers.remove(subscriber);
    }

    /** The events published most recently, oldest first. */
    public List<StateEvent> recentEvents() {
        synchronized (this.recent) {
            return new ArrayList<>(this.recent);
        }
    }

    public static void publish(StateEvent event) {
        StateBus bus = getInstance();
        synchronized (bus.recent) {
            bus.recent.add(event);
            if (bus.recent.size() > KEPT) {
                bus.recent.remove(0);
            }
        }
        for (Subscriber subscriber : bus.subscribers) {
            subscriber.onEvent(event);
        }
    }
}
