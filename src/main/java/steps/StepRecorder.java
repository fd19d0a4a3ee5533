package steps;

import app.log2.LogEntry;

/**
 * Receives the user steps the SDK records (screen changes, taps, dialogs); the recorder that
 * app.chat.sync.ChatActionHandler holds as its target (app.chat.sync.UserStepRecorder).
 */
public interface StepRecorder {
    void recordStep(LogEntry step);

    /** Same as recordStep; the name the gesture capture calls. */
    default void record(LogEntry step) {
        recordStep(step);
    }
}
