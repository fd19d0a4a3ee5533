package app.delivery;

/** A transport for one kind of event; baseContext says where its events go. */
public final class EventTransport {
    public final DeliveryContext baseContext;

    public EventTransport(DeliveryContext baseContext) {
        this.baseContext = baseContext;
    }
}
