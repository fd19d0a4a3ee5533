package com.torlarel.app.model;

import K8.b_2;

/**
 * Wraps the authentication payload. The getter returns null when the "authentication" key is
 * absent.
 */
public class CheckAuthentication extends BaseResponse {

    @b_2("authentication")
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
