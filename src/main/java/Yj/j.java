package Yj;

import java.io.IOException;

import ck.HttpCall;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An HTTP callback under shrunk names: e on failure, j on a raw answer.
 */
public interface j extends Callback {
    void e(HttpCall call, IOException exception);

    void j(RawResponse rawResponse);

    @Override
    default void onFailure(Call call, IOException exception) {
        e(HttpCall.of(call), exception);
    }

    @Override
    default void onResponse(Call call, Response response) {
        j(new RawResponse(response));
    }
}
