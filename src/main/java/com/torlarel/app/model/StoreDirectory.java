/*
 * One entry of a store list, wrapping a StoreData under "store".
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class StoreDirectory {
    @SerializedName("store")
    StoreData storeData;

    public StoreData getStoreData() {
        return storeData;
    }
}
