package callbacks;

import com.torlarel.app.model.StoreData;

/**
 * The store map screen as its store lists see it: shows the details sheet for a chosen store.
 */
public interface FragmentCallback {
    void showStoreDetails(StoreData store);
}
