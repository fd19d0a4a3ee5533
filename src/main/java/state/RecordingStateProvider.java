package state;

/** The screen recording's process-wide state: recording = a recording is running. */
public final class RecordingStateProvider {
    private static final RecordingStateProvider STATE = new RecordingStateProvider();
    public volatile boolean recording;

    public static RecordingStateProvider getRecordingState() {
        return STATE;
    }
}
