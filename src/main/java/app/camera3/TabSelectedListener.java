package app.camera3;

/**
 * The animation app.frame.SpringFrameCallback steps each frame: the duration it reports for the
 * frame at frameTimeNanos, given the last value (null when it reports none).
 */
public interface TabSelectedListener {
    Number computeFrameDuration(long frameTimeNanos, float lastValue);
}
