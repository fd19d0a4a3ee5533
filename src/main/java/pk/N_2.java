package pk;

import retrofit2.Response;

/**
 * A Retrofit answer (shrunk name): b is its body (null for an error answer).
 */
public final class N_2 {
    public final Response response;
    public final Object b;

    public N_2(Response response) {
        this.response = response;
        this.b = response.body();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }
}
