package app.listui;

import java.util.ArrayList;

import app.camera3.StateHolder;
import app.list.ListStore;
import app.ui.AudioKey;

/**
 * Binds a screen to the shared feature-request list (from app.list.ListStoreProvider):
 * provider made it, store wraps the list (StateHolder over the ListStore), live says whether the
 * screen reads the live list.
 */
public final class ListStoreBinding extends AudioKey {
    public final Object provider;
    public final StateHolder store;
    public final boolean live;

    public ListStoreBinding(Object provider, StateHolder store, boolean live) {
        this.provider = provider;
        this.store = store;
        this.live = live;
    }

    /** The list's items: the live list, or a copy when the binding is not live. */
    public ArrayList items() {
        ArrayList items = ListStore.instance == null ? new ArrayList() : ListStore.instance.getItems();
        return live ? items : new ArrayList(items);
    }
}
