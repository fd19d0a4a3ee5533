package rest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback whose answers arrive as onTaskSuccess (any HTTP answer) and onTaskFailure
 * (no answer: network or conversion failure).
 */
public interface NetworkCallback extends Callback {
    void onTaskFailure(Call call, Throwable t);

    void onTaskSuccess(Call call, Response response);

    @Override
    default void onResponse(Call call, Response response) {
        onTaskSuccess(call, response);
    }

    @Override
    default void onFailure(Call call, Throwable t) {
        onTaskFailure(call, t);
    }
}
