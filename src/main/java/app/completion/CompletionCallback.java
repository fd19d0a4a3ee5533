package app.completion;

/** Told once a piece of work completed. */
public interface CompletionCallback {
    void onComplete();
}
