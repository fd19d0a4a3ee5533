package experiments;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.events.TimestampedEvent;

/**
 * As used by its callers: the APM experiments handler. It keeps the APM flags (flags, a
 * settings2.FeatureFlags), the experiments store (store, ee.ApmDatabase), the session metadata
 * store (sessionStore, sessionstore.SessionMetaStore), the APM logger (logger) and the executor
 * its work runs on; app.tasks3.DispatchRunnable kind 14 stores a session's experiments with them.
 * It also follows the app's foreground/background state: app.lambda.EventListenerWrapper kind 3
 * hands each app state event to the executor, which calls dispatchAndUpdateCurrentState.
 */
public final class ExperimentTask {
    public final Object flags;
    public final Object store;
    public final Object sessionStore;
    public final Object logger;
    public final Object executor;
    /** The experiments store again (what the experiments clean-up and read kinds call it). */
    public final Object primary;
    /** The session metadata store again (sessionstore.SessionMetaStore). */
    public final Object secondary;

    /** The last app state event seen (a ForegroundEvent or BackgroundEvent), or null. */
    public volatile TimestampedEvent currentState;

    /** Told of each state change: receives (previous state, new state). */
    public interface StateListener {
        void onStateChanged(TimestampedEvent previous, TimestampedEvent current);
    }

    public final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();

    public ExperimentTask(Object flags, Object store, Object sessionStore, Object logger, Executor executor) {
        this.flags = flags;
        this.store = store;
        this.sessionStore = sessionStore;
        this.logger = logger;
        this.executor = executor;
        this.primary = store;
        this.secondary = sessionStore;
    }

    /** Makes the event the current state and tells the listeners the previous and new state. */
    public final void dispatchAndUpdateCurrentState(TimestampedEvent event) {
        TimestampedEvent previous = currentState;
        currentState = event;
        for (StateListener listener : listeners) {
            listener.onStateChanged(previous, event);
        }
    }

    /** The listener the camera-move events of this task are handed to (app.features.TaggedHolder). */
    public volatile Object target;
}
