package network;

import android.util.Log;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.LevelListResponse;
import com.torlarel.app.model.RouteInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback chosen by kind. Kind 12: the loyalty levels fetched for a selected route
 * (NavigationCallbacks2.onSelect); the levels of the last answer are kept in lastLevels for the
 * tiers screen, a failure is logged.
 */
public final class ResponseCallback implements Callback {
    public static volatile LevelListResponse lastLevels;

    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 12 && response.isSuccessful() && response.body() != null) {
            lastLevels = (LevelListResponse) ((BaseResponse2) response.body()).getData();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w("ResponseCallback", "kind " + kind + " failed for " + (target instanceof RouteInfo ? ((RouteInfo) target).getRoute() : target), t);
    }
}
