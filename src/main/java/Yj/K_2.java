package Yj;

import okhttp3.Response;

/**
 * A raw HTTP answer (shrunk name).
 */
public final class K_2 {
    public final Response response;

    public K_2(Response response) {
        this.response = response;
    }
}
