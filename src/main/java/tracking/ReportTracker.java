/*
 * Keeps one thread-safe counter per incident type.
 */
package tracking;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts reported incidents by type ("Anr", "Anr Recovery" ...). */
public final class ReportTracker {
    public final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    public ReportTracker() {
    }

    public void track(String type) {
        // The first call for a type creates its counter at zero; two "Anr" reports leave it at 2.
        counts.computeIfAbsent(type, k -> new AtomicInteger()).incrementAndGet();
    }
}
