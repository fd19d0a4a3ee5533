package reactive;

/**
 * Subscriber of one of the SDK's event buses: gets each event posted after it subscribed.
 */
public interface EventListener {
    void onEvent(Object event);
}
