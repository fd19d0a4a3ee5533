package lifecycleevents;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of fire-and-forget requests, chosen by kind. Kind 1: analytics calls whose answer the
 * app does not use (saveAction, logNotification): a response is ignored, a failure is logged.
 */
public final class BackgroundEventCallback implements Callback {
    public final int kind;

    public BackgroundEventCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w("BackgroundEvent", "request failed: " + call.request().url(), t);
    }
}
