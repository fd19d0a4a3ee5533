package tasks;

/** A sink that queues each state handed to accept for the sink's reader (emit). */
public class EventSink extends channels.EventSink {
    public void accept(Object state) {
        emit(state);
    }
}
