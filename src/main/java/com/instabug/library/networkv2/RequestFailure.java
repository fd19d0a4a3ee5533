package com.instabug.library.networkv2;

import java.io.IOException;

/**
 * The error NetworkManager reports for an answer outside 2xx: it keeps the server's response, so
 * callers can tell a refusal such as 429 from other failures.
 */
public final class RequestFailure extends IOException {
    public final RequestResponse response;

    public RequestFailure(String url, RequestResponse response) {
        super("Request " + url + " got error with response code: " + response.getResponseCode());
        this.response = response;
    }
}
