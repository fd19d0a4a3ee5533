package app.async;

/** A pending request's callback and the object it reports to; cleared when the request ends. */
public final class RequestHandle {
    public volatile Object callback;
    public volatile Object target;

    public RequestHandle(Object callback, Object target) {
        this.callback = callback;
        this.target = target;
    }
}
