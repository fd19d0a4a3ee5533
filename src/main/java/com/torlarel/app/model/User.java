/*
 * Wraps a UserData under "user". The no-arg constructor supplies an empty UserData, so getUserData
 * is not null on that path.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("user")
    UserData userData;

    public User() {
        userData = new UserData();
    }

    public User(UserData userData) {
        this.userData = userData;
    }

    public UserData getUserData() {
        return userData;
    }
}
