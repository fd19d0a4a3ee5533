package app.playback;

import java.util.ArrayList;
import java.util.List;

/**
 * A video surface's listener and the player it belongs to: the player's ready state, and its
 * listeners that get events (an event id with its payload).
 */
public class TextureListener {
    /** Player listeners: each event is handed to every one in order. */
    public static final class Listeners {
        public interface EventListener {
            void onEvent(int eventId, Object payload);
        }

        public final List<EventListener> listeners = new ArrayList<>();

        public void sendEvent(int eventId, Object payload) {
            for (EventListener listener : listeners) {
                listener.onEvent(eventId, payload);
            }
        }
    }

    /** The player side. */
    public static final class Player {
        public boolean enabled;
        public final Listeners listeners = new Listeners();
    }

    public final Player player = new Player();
}
