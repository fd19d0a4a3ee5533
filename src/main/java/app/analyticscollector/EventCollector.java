package app.analyticscollector;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/** Collects the player's analytics events and sends them (with their time and period) to its listeners. */
public final class EventCollector {
    /** Receives analytics events by id. */
    public interface Listener {
        void onAnalyticsEvent(EventTimestamp eventTime, int eventId, Object payload);
    }

    /** Which period is playing. */
    public static final class PeriodTracker {
        public volatile Object currentPeriod;
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTimestamp createEventTime(app.media.PeriodKey period) {
        return new EventTimestamp(SystemClock.elapsedRealtime(), period);
    }

    public void sendEvent(EventTimestamp eventTime, int eventId, app.events.EventDispatch event) {
        for (Listener listener : listeners) {
            listener.onAnalyticsEvent(eventTime, eventId, event);
        }
    }
}
