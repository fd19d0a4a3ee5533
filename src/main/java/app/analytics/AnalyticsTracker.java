package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ServiceFactory kind 8 (app.di): counts the SDK's internal usage events by name until they are
 * read (and cleared) for the next sync.
 */
public final class AnalyticsTracker {
    private final Map counts = new LinkedHashMap();

    public synchronized void track(String event) {
        Integer count = (Integer) counts.get(event);
        counts.put(event, count == null ? 1 : count + 1);
    }

    public synchronized Map drain() {
        Map copy = new LinkedHashMap(counts);
        counts.clear();
        return copy;
    }
}
