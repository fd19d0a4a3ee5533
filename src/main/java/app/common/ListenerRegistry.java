package app.common;

import java.util.concurrent.CopyOnWriteArrayList;

import views.DisposableEntry;
import views.ViewEvent;

/**
 * The listeners registered for view events; dispatch tells each of them.
 */
public final class ListenerRegistry {
    /** Receives view events. */
    public interface Listener {
        void onViewEvent(ViewEvent event);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Listener listener) {
        this.listeners.add(listener);
    }

    public void unregister(Listener listener) {
        this.listeners.remove(listener);
    }

    /** Registers the entry's listener and records this registry on the entry. */
    public void register(DisposableEntry entry) {
        register(entry.listener);
        entry.registry = this;
    }

    public void dispatch(ViewEvent event) {
        for (Listener listener : this.listeners) {
            listener.onViewEvent(event);
        }
    }
}
