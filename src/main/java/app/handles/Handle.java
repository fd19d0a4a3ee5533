package app.handles;

/** A logging event ready to be sent: the built event and its kind (0 = a log event). */
public final class Handle {
    public final Object event;
    public final int kind;
    /** Its routing state (app.routing.StartRoutingCoroutine) and the finished telemetry event (app.chat.sync.TaskRunnable kind 11). */
    public Object routing;
    public Object result;

    public Handle(Object event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
