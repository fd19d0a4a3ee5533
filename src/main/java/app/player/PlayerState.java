package app.player;

import app.source.PeriodId;
import app.timeline.TimelineSnapshot;

/** What the player shows now: its timeline, media period and position (ms). */
public final class PlayerState {
    public TimelineSnapshot timeline = new TimelineSnapshot();
    public PeriodId mediaItem;
    public long position;

    public PlayerState() {
    }
}
