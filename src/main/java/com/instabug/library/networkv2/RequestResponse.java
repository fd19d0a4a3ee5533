package com.instabug.library.networkv2;

import java.util.Collections;
import java.util.Map;

/**
 * What the SDK's server answered: the HTTP status code, the body (a String, or null when the
 * server sent none) and the response headers.
 */
public final class RequestResponse {
    private final int responseCode;
    private final Object responseBody;
    private final Map<String, String> headers;

    public RequestResponse(int responseCode, Object responseBody, Map<String, String> headers) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "RequestResponse{code=" + responseCode + ", body=" + responseBody + "}";
    }
}
