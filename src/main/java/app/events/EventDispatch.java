package app.events;

/** One playback analytics event's payload: its time, the decoder counters and the event kind (15 = video disabled). */
public final class EventDispatch {
    public final app.analyticscollector.EventTimestamp eventTime;
    public final app.playback.CounterSnapshot counters;
    public final int kind;

    public EventDispatch(app.analyticscollector.EventTimestamp eventTime, app.playback.CounterSnapshot counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }
}
