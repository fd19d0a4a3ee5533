package app.prompt;

/**
 * Told when a prompt was cancelled.
 */
public interface PromptHandler {
    void onCancel();
}
