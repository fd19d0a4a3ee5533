package app.rpc;

/** Told once when a call completes. */
public interface CompletionListener {
    void onComplete();
}
