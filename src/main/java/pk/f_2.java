package pk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback under shrunk names: l on failure, m on an answer.
 */
public interface f_2 extends Callback {
    void l(c_2 call, Throwable error);

    void m(c_2 call, RetrofitResponse response);

    @Override
    default void onFailure(Call call, Throwable error) {
        l(c_2.of(call), error);
    }

    @Override
    default void onResponse(Call call, Response response) {
        m(c_2.of(call), new RetrofitResponse(response));
    }
}
