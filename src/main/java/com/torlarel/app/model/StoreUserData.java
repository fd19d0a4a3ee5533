/*
 * Holds whether the user follows a store, read from "following" and changed in place by
 * setFollowing.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class StoreUserData {
    @SerializedName("following")
    boolean following;

    public StoreUserData(boolean following) {
        this.following = following;
    }

    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
