package vision;

import android.os.SystemClock;
import android.util.Log;

import app.common.MapSessionHelper;

import frames.Frame;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import survey.announcements.AnnouncementValidator;

/**
 * Warns, at most once per 5 seconds, when 5 frames with format -1 arrive within 5 seconds.
 */
public final class FrameFormatChecker {
    public static final AnnouncementValidator logger = new AnnouncementValidator("StreamingFormatChecker", "");
    /**
     * Sliding window of the last 5 arrival times, oldest first, in elapsed-realtime milliseconds.
     */
    public final LinkedList<Long> frameTimestamps = new LinkedList<>();
    /**
     * -1 means no warning has been logged yet.
     */
    public long lastWarningTime = -1;

    public final void checkFrame(Frame frame) {
        // Only frames with format -1 are tracked
        if (frame.format != -1) {
            return;
        }

        // Time since boot, including time spent in deep sleep.
        long currentTimestamp = SystemClock.elapsedRealtime();

        // Adding new frame timestamp and discard older frame's timestamp when buffer is full.
        frameTimestamps.add(currentTimestamp);
        if (frameTimestamps.size() > 5) {
            frameTimestamps.removeFirst();
        }

        if (frameTimestamps.size() < 5) {
            // We need at least 5 frames as a sample to determine whether the pipeline's FPS is
            // too high.
            return;
        }

        Long oldestTimestampInBuffer = frameTimestamps.peekFirst();
        MapSessionHelper.checkNotNull(oldestTimestampInBuffer);
        // Five frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, which is under 5000, so the
        // rate counts as too high.
        boolean frameFpsTooHigh = currentTimestamp - oldestTimestampInBuffer < TimeUnit.SECONDS.toMillis(5);
        if (!frameFpsTooHigh) {
            // The last 5 frames span at least 5 seconds.
            return;
        }

        boolean timeToWarnCameraPipeline = lastWarningTime == -1 || currentTimestamp - lastWarningTime >= TimeUnit.SECONDS.toMillis(5);
        if (!timeToWarnCameraPipeline) {
            // Warn at most once every 5 seconds.
            return;
        }

        lastWarningTime = currentTimestamp;
        // Level 5 is Log.WARN.
        if (Log.isLoggable(logger.tag, 5)) {
            Log.w("StreamingFormatChecker",
                    logger.formatMessage("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
        }
    }
}
