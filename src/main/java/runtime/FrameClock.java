package runtime;

/**
 * Gets each frame's time.
 */
public interface FrameClock {
    void onFrame(Object frameTimeNanos);
}
