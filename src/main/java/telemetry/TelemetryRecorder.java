/*
 * Appends diagnostic events to one static list that every caller shares and any thread can add to.
 */
package telemetry;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the SDK's diagnostic events. */
public final class TelemetryRecorder {
    /**
     * Copy-on-write, so code iterating the events sees a fixed snapshot while other threads
     * record.
     */
    public static final CopyOnWriteArrayList<Object> events = new CopyOnWriteArrayList<>();

    public TelemetryRecorder() {
    }

    public static void record(Object event) {
        events.add(event);
    }
}
