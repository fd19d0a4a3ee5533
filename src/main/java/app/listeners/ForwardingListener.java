package app.listeners;

/**
 * Passes a value on to the listener it wraps (from its implementer
 * app.ui3.DispatchingCallback, which forwards to an app.carwash.ActionCallback).
 */
public interface ForwardingListener {
    void forward(Object value);
}
