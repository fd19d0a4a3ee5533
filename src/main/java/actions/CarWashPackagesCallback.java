package actions;

import android.app.Dialog;

import app.core.Screen;
import app.core.SessionStore;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.SubscriptionData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a car wash request, chosen by kind. Kind 14: NavigationBaseActivity had no cached
 * packages; they are stored (SessionStore.saveSubscription) and the car wash screen opened again,
 * which now finds them. The progress dialog closes either way.
 */
public final class CarWashPackagesCallback implements Callback {
    public final int kind;
    public final NavigationBaseActivity activity;
    public final Dialog dialog;

    public CarWashPackagesCallback(int kind, NavigationBaseActivity activity, Dialog dialog, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call call, Response response) {
        dialog.dismiss();
        if (kind == 14 && response.isSuccessful() && response.body() != null) {
            SubscriptionData data = (SubscriptionData) ((BaseResponse2) response.body()).getData();
            if (data != null) {
                SessionStore.saveSubscription(data);
                activity.openScreen(Screen.CAR_WASH);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
