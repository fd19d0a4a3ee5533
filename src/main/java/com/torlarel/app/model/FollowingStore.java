/*
 * Response carrying a list of StoreData read from the "stores" key, alongside BaseResponse. The
 * constructor also accepts a list directly.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowingStore extends BaseResponse{
    public FollowingStore() {
    }
    @SerializedName("stores")
    List<StoreData> storeDatas;

    public FollowingStore(List<StoreData> storeDatas) {
        this.storeDatas = storeDatas;
    }

    public List<StoreData> getStoreDatas() {
        return storeDatas;
    }
}
