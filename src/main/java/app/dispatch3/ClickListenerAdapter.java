package app.dispatch3;

/**
 * A click handler for an item chosen by position (from its caller
 * app.welcome.DeferredAction kind 5, which replays a click on the item at a position).
 */
public interface ClickListenerAdapter {
    void handleClick(int position);
}
