package app.analytics;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/** Sends the player's analytics events to its listeners; release sends "player released" and drops them. */
public final class AnalyticsDispatcher {
    public interface Listener {
        void onEvent(long eventTime, int eventId);

        default void onPlayerReleased(long eventTime) {
            onEvent(eventTime, 1028);
        }
    }

    /** The listeners; once released, no event reaches them. */
    public static final class ListenerSet {
        final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
        volatile boolean released;

        public void add(Listener listener) {
            if (!released) {
                listeners.add(listener);
            }
        }

        public void release() {
            released = true;
            listeners.clear();
        }
    }

    public final ListenerSet listeners = new ListenerSet();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, EventCallback callback) {
        if (listeners.released) {
            return;
        }
        for (Listener listener : listeners.listeners) {
            callback.invoke(listener, eventTime);
        }
    }

    /** Releases on the playback thread's handler. */
    public void release(android.os.Handler handler) {
        handler.post(new tasks.DispatchRunnable(1, this));
    }
}
