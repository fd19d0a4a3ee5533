package ef;

/**
 * The auto screen-recording settings (from app.login2.ScheduledTask kind
 * 13): maxDurationMs how much of a recording is kept; g(settings) reads it.
 */
public class AutoScreenRecordingSettings {
    public long maxDurationMs;

    public AutoScreenRecordingSettings(long maxDurationMs) {
        this.maxDurationMs = maxDurationMs;
    }

    public static long g(Object settings) {
        return ((AutoScreenRecordingSettings) settings).maxDurationMs;
    }
}
