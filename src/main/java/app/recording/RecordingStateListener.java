package app.recording;

/**
 * Told when the space left for the screen-recording controls changes: enabled is true while the
 * soft keyboard covers the lower part of the activity (app.observers.ActivityObserver).
 */
public interface RecordingStateListener {
    void onRecordingStateChanged(boolean enabled);
}
