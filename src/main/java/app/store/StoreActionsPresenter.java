package app.store;

/**
 * What the store list's rows act on: host is the screen that shows the list (the store map
 * fragment), which the rows' click listeners cast and call back into.
 */
public final class StoreActionsPresenter {
    public final Object host;

    public StoreActionsPresenter(Object host) {
        this.host = host;
    }
}
