package app.playback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player a video view shows: the last frame's metadata, its listeners (events by id) and its
 * analytics collector.
 */
public final class DetailHost {
    /** Receives the player's events by id. */
    public interface Listener {
        void onEvent(int eventId, Object event);
    }

    /** The player's listeners. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<Listener> items = new CopyOnWriteArrayList<>();

        public void sendEvent(int eventId, Object event) {
            for (Listener listener : items) {
                listener.onEvent(eventId, event);
            }
        }
    }

    public app.camera3.VideoFrameMetadata frameMetadata;
    public final Listeners listeners = new Listeners();
    public final app.analyticscollector.EventCollector analyticsCollector = new app.analyticscollector.EventCollector();
}
