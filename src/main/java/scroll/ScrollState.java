package scroll;

/**
 * The ramping of an edge auto-scroll (AndroidX AutoScrollHelper's clamped scroller): the speed
 * ramps up from startTime for rampUpDuration, and after finishTime ramps down over duration.
 * interpolate(time) gives the ramp value (0 to 1); scale is the target speed in pixels per ms.
 */
public final class ScrollState {
    public long startTime = Long.MIN_VALUE;
    public long finishTime = -1L;
    public long lastTime;
    /** The ramp value when the scroll was asked to stop. */
    public float progress;
    /** The ramp-down duration in ms. */
    public int duration = 500;
    public int rampUpDuration = 500;
    public float scale;

    public float interpolate(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (finishTime < 0 || currentTime < finishTime) {
            long elapsedSinceStart = currentTime - startTime;
            return 0.5f * constrain(elapsedSinceStart / (float) rampUpDuration);
        }
        long elapsedSinceEnd = currentTime - finishTime;
        return (1 - progress) + progress * constrain(elapsedSinceEnd / (float) duration);
    }

    private static float constrain(float value) {
        return value > 1f ? 1f : (value < 0f ? 0f : value);
    }
}
