package cj;

/** The completion side of a deferred write: told once when the work completed or failed. */
public interface Completion {
    void onComplete();

    void onError(Throwable error);
}
