package app.observers;

/**
 * Told the app's current state by ObserverRegistry: once when added, then on each change.
 */
public interface Observer {
    void onStopped();

    void onResumed();

    void onIdle();
}
