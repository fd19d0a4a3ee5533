package crashreport;

/** A listener's registration: the listener and the registration record, cleared on removal. */
public final class ListenerRegistration {
    public Object listener;
    public Object registration;
}
