package views;

import app.common.ListenerRegistry;

/**
 * A listener's registration; registry is where it is registered (null once removed).
 */
public final class DisposableEntry {
    public final ListenerRegistry.Listener listener;
    public ListenerRegistry registry;

    public DisposableEntry(ListenerRegistry.Listener listener) {
        this.listener = listener;
    }

    public void unregister(ListenerRegistry registry) {
        registry.unregister(this.listener);
    }
}
