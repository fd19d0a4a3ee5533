package dispatch;

/**
 * A request waiting to be dispatched: its id and what it carries.
 */
public final class PendingRequest {
    public final int id;
    public final Object payload;

    public PendingRequest(int id, Object payload) {
        this.id = id;
        this.payload = payload;
    }
}
