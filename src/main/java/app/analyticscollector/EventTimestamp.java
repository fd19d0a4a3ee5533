package app.analyticscollector;

/** When (elapsed ms) and in which media period a playback analytics event happened. */
public final class EventTimestamp {
    public final long realtimeMs;
    public final app.media.PeriodKey period;

    public EventTimestamp(long realtimeMs, app.media.PeriodKey period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
