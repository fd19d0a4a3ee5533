/*
 * Keeps two lazily created services from ServiceFactory; only the secondary one has a typed
 * getter, which casts its value to AnrCapabilities.
 */
package app.store;

import anr.capabilities.AnrCapabilities;

import instabug.util.SafeLazy;
import app.util.LazyFactory;

public abstract class StoreHolder {

    public static final SafeLazy primaryStore = LazyFactory.create(ServiceFactory.PRIMARY);
    public static final SafeLazy secondaryStore = LazyFactory.create(ServiceFactory.SECONDARY);

    public static final AnrCapabilities getSecondaryStore() {
        return (AnrCapabilities) secondaryStore.getValue();
    }
}
