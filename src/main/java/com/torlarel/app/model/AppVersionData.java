/*
 * Holds the app section of the config: the current version string, update flags stored as ints,
 * and an auth block of Boolean flags. isForceUpdate and isUpdateAvailable treat only the value 1
 * as true, so 0, 2 or a missing key (read as 0) all give false.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class AppVersionData {

    @SerializedName("current_version")
    String current_version;

    @SerializedName("update_available")
    int update_available;

    @SerializedName("force_update")
    int force_update;

    @SerializedName("auth")
    Auth auth;

    public static class Auth {

        @SerializedName("loyalty")
        public Boolean loyalty;

        @SerializedName("car_wash")
        public Boolean car_wash;

    }

    public String getCurrent_version() {
        return current_version;
    }

    public boolean isForceUpdate() {
        return force_update == 1;
    }

    public boolean isUpdateAvailable() {
        return update_available == 1;
    }
}
