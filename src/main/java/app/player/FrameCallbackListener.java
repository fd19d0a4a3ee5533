package app.player;

import app.source.PeriodId;
import app.timeline.TimelineSnapshot;

/** The player's playback info: its timeline, current media period and position (ms). */
public final class FrameCallbackListener {
    public final TimelineSnapshot timeline;
    public final PeriodId mediaItem;
    public final long positionMs;

    public FrameCallbackListener(TimelineSnapshot timeline, PeriodId mediaItem, long positionMs) {
        this.timeline = timeline;
        this.mediaItem = mediaItem;
        this.positionMs = positionMs;
    }
}
