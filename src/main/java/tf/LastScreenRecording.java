package tf;

import java.io.File;

/**
 * Holds the last recorded screen video (from app.login2.ScheduledTask kind
 * 13): a the video file (trimmed, or the whole recording when trimming failed).
 */
public class LastScreenRecording {
    public volatile File a;
}
