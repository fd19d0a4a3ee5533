package app.analytics;

/** Tracks the media periods queued in the player; currentPeriod is the playing one. */
public final class QueueTracker {
    public volatile Object currentPeriod;

    public QueueTracker() {
    }
}
