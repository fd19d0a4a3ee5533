package invocationstate;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the SDK's invocation (the report flow) is active; update() tells the listeners the
 * current value.
 */
public final class InvocationState {
    /** Told the current value on each update. */
    public interface Listener {
        void onInvocationStateChanged(boolean active);
    }

    private static InvocationState instance;
    public volatile boolean active;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized InvocationState getInstance() {
        if (instance == null) {
            instance = new InvocationState();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void update() {
        boolean value = this.active;
        for (Listener listener : this.listeners) {
            listener.onInvocationStateChanged(value);
        }
    }
}
