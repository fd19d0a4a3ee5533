package app.handles;

/** A logging event ready to be sent: the built event and its kind (0 = a log event). */
public final class Handle {
    public final Object event;
    public final int kind;

    public Handle(Object event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
