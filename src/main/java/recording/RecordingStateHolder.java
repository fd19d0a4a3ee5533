package recording;

import io.reactivex.subjects.PublishSubject;

/**
 * The screen recording's shared state: whether it is paused, the last finished recording
 * (lastResult, a video.recording.FileHolder), and the stream of its state events.
 */
public final class RecordingStateHolder {
    private static RecordingStateHolder instance;

    public volatile boolean isPaused;
    public volatile Object lastResult;
    /** Recording state events (RecordingEvent values), for the floating recording controls. */
    public final PublishSubject stateSubject = PublishSubject.create();

    public static synchronized RecordingStateHolder getInstance() {
        if (instance == null) {
            instance = new RecordingStateHolder();
        }
        return instance;
    }
}
