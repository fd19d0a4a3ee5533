package app.analytics;

/** A player analytics event by kind (2: rendered first frame). */
public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
