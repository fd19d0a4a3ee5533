package app.player;

import app.timeline.TimelineSnapshot;

/** A playlist item's holder: the timeline it currently has. */
public final class MeasurementService {
    public TimelineSnapshot timelineRef = new TimelineSnapshot();

    public MeasurementService() {
    }
}
