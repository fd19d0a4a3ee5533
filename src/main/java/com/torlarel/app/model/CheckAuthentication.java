/*
 * Wraps an authentication result: Gson reads the JSON object under the "authentication" key into
 * one CheckAuthenticationData, alongside whatever BaseResponse maps.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CheckAuthentication extends BaseResponse {

    @SerializedName("authentication")
    private CheckAuthenticationData checkAuthenticationData;

    public CheckAuthentication() {

    }

    public CheckAuthentication(CheckAuthenticationData checkAuthenticationData) {
        this.checkAuthenticationData = checkAuthenticationData;
    }

    public CheckAuthenticationData getCheckAuthenticationData() {
        return checkAuthenticationData;
    }
}
