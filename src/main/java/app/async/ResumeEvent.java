package app.async;

/** An activity resume seen by the SDK's lifecycle observer: the observer and the activity. */
public final class ResumeEvent {
    public final Object observer;
    public final Object activity;

    public ResumeEvent(Object observer, Object activity) {
        this.observer = observer;
        this.activity = activity;
    }
}
