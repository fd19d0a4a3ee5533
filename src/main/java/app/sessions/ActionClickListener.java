package app.sessions;

import java.util.HashMap;
import java.util.Map;

/**
 * One app flow as stored in the APM flows table (read back by SessionMapper2.readRows): its name,
 * start timestamp and start time (microseconds), end time (null while running), end reason,
 * whether it ended in the background, the core session it started in, and its attributes
 * (app.telemetry2.TelemetryMapper kind 4 writes it as a span of the flows payload).
 */
public final class ActionClickListener {
    public final String name;
    /** Start timestamp and start time, in microseconds. */
    public final long startTimestamp;
    public final long startTime;
    public final Long endTime;
    public final int endReason;
    public final boolean background;
    public final String firstSessionId;
    public final HashMap attributes;

    public ActionClickListener(String name, long startTimeStampMicros, long startTimeMicros, Long endTimeMicros, int endReason, boolean isBackground, String firstCoreSessionId, Map attributes) {
        this.name = name;
        this.startTimestamp = startTimeStampMicros;
        this.startTime = startTimeMicros;
        this.endTime = endTimeMicros;
        this.endReason = endReason;
        this.background = isBackground;
        this.firstSessionId = firstCoreSessionId;
        this.attributes = attributes instanceof HashMap ? (HashMap) attributes : attributes == null ? new HashMap() : new HashMap(attributes);
    }
}
