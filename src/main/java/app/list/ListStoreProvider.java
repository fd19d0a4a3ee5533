/*
 * Creates the single ListStore the first time, under a lock on ListStore.class with a check before
 * and inside it. On every call it wraps that store in a new StateHolder and ListStoreBinding.
 */
package app.list;

import app.listui.ListStoreBinding;
import app.camera3.StateHolder;
import app.ui.AudioKey;
import app.ui.StoreProviderBase;

import java.util.ArrayList;

public class ListStoreProvider extends StoreProviderBase {

    @Override
    public final AudioKey create() {
        if (ListStore.instance == null) {
            synchronized(ListStore.class) {
                if(ListStore.instance == null) {
                    ListStore listStore = new ListStore(4);
                    if (ListStore.instance != null) {
                        throw new RuntimeException("Use getInstance() method to get the single instance of this class");
                    } else {
                        // The list is set before the store is published to the volatile field, so
                        // another thread never sees a store without items.
                        listStore.items = new ArrayList();
                        ListStore.instance = listStore;
                    }
                }
            }
        }

        ListStore instance = ListStore.instance;
        StateHolder stateHolder = new StateHolder(instance);
        return new ListStoreBinding(this, stateHolder, true);
    }
}
