package app.analytics;

/**
 * What a playback analytics event tells each listener; the kind is the event: 16 = player released
 * (tasks.DispatchRunnable kind 1 sends it with event id 1028).
 */
public final class EventCallback {
    public final int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }

    public void invoke(AnalyticsDispatcher.Listener listener, long eventTime) {
        if (kind == 16) {
            listener.onPlayerReleased(eventTime);
        } else {
            listener.onEvent(eventTime, kind);
        }
    }
}
