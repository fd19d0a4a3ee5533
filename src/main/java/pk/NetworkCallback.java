package pk;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request callback (shrunk name): l() on failure, m() on a response.
 */
public interface NetworkCallback {
    void l(Call call, Throwable error);

    void m(Call call, Response response);
}
