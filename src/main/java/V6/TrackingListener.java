package V6;

/** Told when a tracked operation starts and stops (shrunk name; project interface). */
public interface TrackingListener {
    void onStarted();

    void onStopped();
}
