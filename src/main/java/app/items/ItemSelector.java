package app.items;

/**
 * Selects the item at a position (from its caller app.welcome.DeferredAction kind 6).
 */
public interface ItemSelector {
    void select(int position);
}
