package com.torlarel.app.model;

import K8.b_2;

import java.util.List;

/**
 * List of followed stores. getStoreDatas returns null when no list was set.
 */
public class FollowingStore extends BaseResponse{
    public FollowingStore() {
    }
    @b_2("stores")
    List<StoreData> storeDatas;

    public FollowingStore(List<StoreData> storeDatas) {
        this.storeDatas = storeDatas;
    }

    public List<StoreData> getStoreDatas() {
        return storeDatas;
    }
}
