package tasks;

/**
 * Session replay availability as the rest of the SDK reads it.
 */
public interface SessionReplayFeature {
    boolean isReproScreenshotsAvailable();

    boolean isRecordingAvailable();

    boolean getMonitoringEnabled();

    boolean getRecordingEnabled();

    boolean isMonitoringOn();
}
