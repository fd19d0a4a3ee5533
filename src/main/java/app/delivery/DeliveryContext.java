package app.delivery;

/** Where and how urgently queued events are delivered: the backend name and a priority. */
public final class DeliveryContext {
    public final String backend;
    public final app.priority.Priority priority;

    public DeliveryContext(String backend, app.priority.Priority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public DeliveryContext withPriority(app.priority.Priority newPriority) {
        return new DeliveryContext(backend, newPriority);
    }
}
