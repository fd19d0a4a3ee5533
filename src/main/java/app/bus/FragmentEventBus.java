package app.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's bus of fragment lifecycle events (LifecycleState2 values posted by
 * FragmentLifecycleObserver): every subscriber receives each event in posting order.
 */
public final class FragmentEventBus {
    private static final FragmentEventBus INSTANCE = new FragmentEventBus();

    /** Receives the events posted on the bus. */
    public interface Listener {
        void onEvent(Object event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static FragmentEventBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(Listener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(Listener listener) {
        listeners.remove(listener);
    }

    public void onEvent(Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
