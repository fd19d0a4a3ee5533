/*
 * Response that carries a list of StoreDirectory entries under the key "stores", each wrapping one
 * StoreData.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreDirectories extends BaseResponse {
    @SerializedName("stores")
    List<StoreDirectory> storeDirectories;

    /**
     * Starts with an empty list, so getStoreDirectories does not return null on this path.
     */
    public StoreDirectories() {
        this.storeDirectories = new ArrayList<>();
    }

    public StoreDirectories(List<StoreDirectory> storeDirectories) {
        this.storeDirectories = storeDirectories;
    }

    public List<StoreDirectory> getStoreDirectories() {
        return storeDirectories;
    }

    /**
     * Replaces the whole list with the given reference; no copy is made.
     */
    public void setDiscountData(List<StoreDirectory> storeDirectories) {
        this.storeDirectories = storeDirectories;
    }
}
