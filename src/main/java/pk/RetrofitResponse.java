package pk;

import retrofit2.Response;

/**
 * A Retrofit answer: b is its body (null for an error answer).
 */
public final class RetrofitResponse {
    public final Response response;
    public final Object b;

    public RetrofitResponse(Response response) {
        this.response = response;
        this.b = response.body();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }
}
