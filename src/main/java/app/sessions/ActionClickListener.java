package app.sessions;

import java.util.Map;

/**
 * One app flow as stored in the APM flows table (read back by SessionMapper2.readRows): its name,
 * start timestamp and start time (microseconds), end time (null while running), end reason,
 * whether it ended in the background, the core session it started in, and its attributes.
 */
public final class ActionClickListener {
    public final String name;
    public final long startTimeStampMicros;
    public final long startTimeMicros;
    public final Long endTimeMicros;
    public final int endReason;
    public final boolean isBackground;
    public final String firstCoreSessionId;
    public final Map attributes;

    public ActionClickListener(String name, long startTimeStampMicros, long startTimeMicros, Long endTimeMicros, int endReason, boolean isBackground, String firstCoreSessionId, Map attributes) {
        this.name = name;
        this.startTimeStampMicros = startTimeStampMicros;
        this.startTimeMicros = startTimeMicros;
        this.endTimeMicros = endTimeMicros;
        this.endReason = endReason;
        this.isBackground = isBackground;
        this.firstCoreSessionId = firstCoreSessionId;
        this.attributes = attributes;
    }
}
