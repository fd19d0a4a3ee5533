/*
 * Keeps UI trace start times by name until endTrace pairs one with the span's end time; both
 * methods synchronize on the store.
 */
package apm;

import java.util.HashMap;

import items.TraceResult;
import spans.TraceSpan;

/** The started UI traces by name; endTrace closes one and returns it. */
public final class UiTraceStore {
    private final HashMap<String, Long> started = new HashMap<>();

    public UiTraceStore() {
    }

    public synchronized void startTrace(String name, long startTime) {
        // Starting a name again overwrites its earlier start time.
        started.put(name, startTime);
    }

    public synchronized TraceResult endTrace(String name, TraceSpan span) {
        // Removing the entry means an unknown or already-ended name gives null.
        Long start = started.remove(name);
        if (start == null) {
            return null;
        }
        return new TraceResult(name, start, span.endTime);
    }
}
