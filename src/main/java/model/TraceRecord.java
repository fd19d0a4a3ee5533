/*
 * Holds one stored custom trace as plain final fields filled once by the constructor, which stores
 * each argument as given without checks.
 */
package model;

import java.util.HashMap;

/** As seen from its reader (traces.CustomTracesPayloadProvider): a stored custom trace. */
public final class TraceRecord {
    public final String name;
    public final long startTime;
    public final long durationMicros;
    public final boolean startedInBackground;
    public final boolean endedInBackground;
    /**
     * A raw HashMap kept by reference, so its key and value types go unchecked and later changes
     * by its creator show through.
     */
    public final HashMap attributes;

    public TraceRecord(String name, long startTime, long durationMicros, boolean startedInBackground,
            boolean endedInBackground, HashMap attributes) {
        this.name = name;
        this.startTime = startTime;
        this.durationMicros = durationMicros;
        this.startedInBackground = startedInBackground;
        this.endedInBackground = endedInBackground;
        this.attributes = attributes;
    }
}
