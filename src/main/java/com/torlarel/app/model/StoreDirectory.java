package com.torlarel.app.model;

import jsonannotations.SerializedName;

/**
 * List entry wrapping one store under the "store" key.
 */
public class StoreDirectory {
    @SerializedName("store")
    StoreData storeData;

    public StoreData getStoreData() {
        return storeData;
    }
}
