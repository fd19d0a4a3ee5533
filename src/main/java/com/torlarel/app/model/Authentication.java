/*
 * Wraps the authentication object of a login response, alongside the errors, code and status
 * inherited from BaseResponse.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Authentication extends BaseResponse {

    @SerializedName("authentication")
    private AuthenticationData authenticationData;

    public Authentication() {
        super();
    }

    public AuthenticationData getAuthenticationData() {
        return authenticationData;
    }

    /**
     * Sets only the data, so the inherited errors, code and status stay null, and getResponseCode
     * on such an object would throw.
     */
    public Authentication(AuthenticationData authenticationData) {
        this.authenticationData = authenticationData;
    }
}
