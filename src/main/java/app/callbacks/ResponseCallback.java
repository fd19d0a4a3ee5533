package app.callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for calls whose answer the caller does not use (the push-token registration
 * passes kind 16, the feed's save-state kind 7): a failed or refused call is logged with its
 * kind, a successful one needs nothing more.
 */
public final class ResponseCallback<T> implements Callback<T> {

    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            Log.w("ResponseCallback", "call " + kind + " refused: HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.w("ResponseCallback", "call " + kind + " failed", t);
    }
}
