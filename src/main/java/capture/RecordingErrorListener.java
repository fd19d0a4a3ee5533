package capture;

/**
 * Told when the screen recording fails: the recording stops and its file is released.
 */
public interface RecordingErrorListener {
    void stopRecording(Throwable t);
}
