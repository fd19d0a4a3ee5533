package storage;

import app.util.I4_2;

/**
 * Holds the single file-backed data store delegate and its property descriptor.
 */
public abstract class DataStoreHolder {
    public static final Ij.e_2[] dataStoreProperties;
    public static final r2.b_2 dataStore;

    static {
        // This descriptor is passed to DataStoreHolder.dataStore.a when the store is resolved.
        Cj.s_2 property = new Cj.s_2(DataStoreHolder.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Cj.A_2.a.getClass();
        dataStoreProperties = new Ij.e_2[]{property};
        // Renaming the store file would leave data saved under the old name unread.
        dataStore = I4_2.b("TorlaRel", null, 14);
    }
}
