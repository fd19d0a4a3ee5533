package app.listing;

/**
 * A list that can bring the item at a position into view (from its caller
 * app.welcome.DeferredAction kind 7, which posts the scroll after the list is laid out).
 */
public interface StoreAdapter {
    void scrollToPosition(int position);
}
