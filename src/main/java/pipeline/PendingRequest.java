package pipeline;

/** A request waiting in a RequestProcessor. */
public final class PendingRequest {
    public final Object request;

    public PendingRequest(Object request) {
        this.request = request;
    }
}
