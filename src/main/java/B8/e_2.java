package B8;

/** The messaging client event extension: wraps one messaging client event for logging (shrunk name). */
public final class e_2 {
    public final Object a;

    public e_2(Object messagingClientEvent) {
        this.a = messagingClientEvent;
    }
}
