package tasks;

/** Completed when an inspected view's image has been handled; runs its completion action once. */
public class ImageCallbackTask {
    private final Runnable onComplete;
    private boolean completed;

    public ImageCallbackTask(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
