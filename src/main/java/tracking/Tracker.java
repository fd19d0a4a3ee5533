package tracking;

import java.util.concurrent.CopyOnWriteArrayList;

import features.TrackerListener;

/** Records events and hands each one to its listeners. */
public class Tracker {
    public final CopyOnWriteArrayList<TrackerListener> listeners = new CopyOnWriteArrayList<>();

    public Tracker() {
    }

    public void track(Object event) {
        for (TrackerListener listener : listeners) {
            listener.onTracked(event);
        }
    }
}
