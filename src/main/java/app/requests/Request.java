package app.requests;

/** A deferred request whose value app.processing.Processor runs (app.tasks.CallableTask kind 8). */
public final class Request {
    public final Object value;

    public Request(Object value) {
        this.value = value;
    }
}
