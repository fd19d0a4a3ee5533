package scheduling;

/** As used by its caller (app.launch.LaunchStageRunnable mode 2): an event's dispatch kept until a network is connected. */
public final class DeferredDispatch {
    public final int attempt;
    public final int kind;
    public final ComponentHolder holder;
    public final events.Event event;

    public DeferredDispatch(int attempt, int kind, ComponentHolder holder, events.Event event) {
        this.attempt = attempt;
        this.kind = kind;
        this.holder = holder;
        this.event = event;
    }
}
