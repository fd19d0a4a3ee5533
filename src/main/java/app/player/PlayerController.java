package app.player;

import java.util.ArrayList;
import java.util.List;

import app.timeline.TimelinePeriod;

/**
 * The player's controller side: counts pending operations and applies playback info updates once
 * every pending one is acknowledged.
 */
public class PlayerController {
    public int pendingCount;
    public int pendingPosition;
    public boolean pendingFlag;
    public final PlayerState player = new PlayerState();
    public int currentWindowIndex = -1;
    public long currentPosition;
    public final List measurements = new ArrayList();
    public final TimelinePeriod period = new TimelinePeriod();

    public PlayerController() {
    }

    /** Takes info as the player's state. */
    public void applyUpdate(FrameCallbackListener info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionMs, int ignoredMediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        player.timeline = info.timeline;
        player.mediaItem = info.mediaItem;
        player.position = info.positionMs;
        if (positionDiscontinuity && discontinuityWindowStartPositionMs != -9223372036854775807L) {
            currentPosition = discontinuityWindowStartPositionMs;
        }
    }
}
