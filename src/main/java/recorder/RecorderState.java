package recorder;

/**
 * The screen recorder's state: 0 idle, 1 recording.
 */
public final class RecorderState {
    public volatile int state;
}
