/*
 * Adds or removes one tracker listener when run.
 */
package tracking;

import features.TrackerListener;

/** Kind 0 adds the listener to the tracker, any other kind removes it. */
public final class TrackerTask implements Runnable {
    public final Tracker tracker;
    public final TrackerListener listener;
    public final int kind;

    public TrackerTask(Tracker tracker, TrackerListener listener, int kind) {
        this.tracker = tracker;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Skipping a listener already present keeps Tracker.track from calling it twice per
            // event.
            if (!tracker.listeners.contains(listener)) {
                tracker.listeners.add(listener);
            }
        } else {
            // Removing an absent listener is a no-op; a dispatch already running keeps its old
            // snapshot of the list.
            tracker.listeners.remove(listener);
        }
    }
}
