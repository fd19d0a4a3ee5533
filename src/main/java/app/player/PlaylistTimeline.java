package app.player;

import app.timeline.TimelineSnapshot;

/** A playlist's timeline, made of one timeline per playlist item. */
public final class PlaylistTimeline extends TimelineSnapshot {
    public final TimelineSnapshot[] periods;

    public PlaylistTimeline(TimelineSnapshot[] periods) {
        this.periods = periods;
        for (TimelineSnapshot period : periods) {
            periodPositions.putAll(period.periodPositions);
        }
    }
}
