/*
 * Wraps an OkHttp Response so callbacks can pass it as one value.
 */
package Yj;

import okhttp3.Response;

/**
 * A raw HTTP answer.
 */
public final class RawResponse {
    public final Response response;

    public RawResponse(Response response) {
        this.response = response;
    }
}
