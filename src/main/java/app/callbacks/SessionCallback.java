package app.callbacks;

/** Session lifecycle callback: started, and reset. */
public interface SessionCallback {
    void onStart();

    void reset();
}
