package app.timeline;

import java.util.LinkedHashMap;

/** A player timeline: its periods by uid (empty when nothing is loaded). */
public class TimelineSnapshot {
    public final LinkedHashMap<Object, Long> periodPositions = new LinkedHashMap<>();

    public TimelineSnapshot() {
    }

    public boolean isEmpty() {
        return periodPositions.isEmpty();
    }

    /** Fills period with the period of uid. */
    public TimelinePeriod getPeriod(Object uid, TimelinePeriod period) {
        Long position = periodPositions.get(uid);
        period.uid = uid;
        period.positionInWindow = position == null ? 0L : position;
        return period;
    }
}
