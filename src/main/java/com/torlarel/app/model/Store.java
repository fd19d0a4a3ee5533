/*
 * Response wrapper that carries a single StoreData under the JSON key "store", next to the fields
 * inherited from BaseResponse.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Store extends BaseResponse {
    @SerializedName("store")
    StoreData storeData;

    public Store() {

    }
    public Store(StoreData storeData) {
        this.storeData = storeData;
    }

    public StoreData getStoreData() {
        return storeData;
    }
}
