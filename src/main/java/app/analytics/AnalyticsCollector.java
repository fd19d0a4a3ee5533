/*
 * Builds event times from a period plus the current wall-clock millis and appends each (time, id,
 * event) triple to an in-memory list.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

/** Collects player analytics events with their event time (period + wall clock). */
public final class AnalyticsCollector {
    public final QueueTracker queueTracker = new QueueTracker();
    public final List<Object[]> events = new ArrayList<>();

    public AnalyticsCollector() {
    }

    public Object[] eventTimeFor(app.source.PeriodId period) {
        return new Object[]{period, System.currentTimeMillis()};
    }

    /**
     * Synchronized because concurrent senders could otherwise corrupt the plain ArrayList.
     */
    public synchronized void sendEvent(Object[] eventTime, int eventId, AnalyticsEvent event) {
        events.add(new Object[]{eventTime, eventId, event});
    }
}
