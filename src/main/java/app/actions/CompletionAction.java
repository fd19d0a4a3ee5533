package app.actions;

/**
 * Receives the events of a stream it subscribed to, one at a time.
 */
public interface CompletionAction {
    void onEvent(Object event);
}
