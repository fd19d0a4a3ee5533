package B8;

/** The messaging client event extension: wraps one messaging client event for logging. */
public final class MessagingEventExtension {
    public final Object a;

    public MessagingEventExtension(Object messagingClientEvent) {
        this.a = messagingClientEvent;
    }
}
