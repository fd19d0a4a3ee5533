package callbacks;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.torlarel.app.model.BaseResponse;

import app.carwash.ActionCallback;
import app.carwash.ScanFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback chosen by kind. Kind 12: the answer to the car-wash bay code the scanner
 * posted (app.bridge.ActionHandler kind 4, TorlarelApi.postCode); target is the ScanFragment.
 * The scanner screen closes and the screen that opened it is told whether the wash is queued
 * (its ActionCallback: kind 0 shows the queued-wash dialog on true).
 */
public final class ResponseCallback implements Callback {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind != 12) {
            return;
        }
        boolean queued = response.isSuccessful() && response.body() instanceof BaseResponse
                && (((BaseResponse) response.body()).getErrors() == null
                || ((BaseResponse) response.body()).getErrors().isEmpty());
        finishScan(queued);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w("ResponseCallback", "kind " + kind + " failed", t);
        if (kind == 12) {
            finishScan(false);
        }
    }

    private void finishScan(boolean queued) {
        ScanFragment fragment = (ScanFragment) target;
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
        ActionCallback onResult = openerCallback(fragment);
        if (onResult != null) {
            onResult.invoke(queued);
        }
    }

    /** The callback ScanFragment was built with (its private constructor property). */
    private static ActionCallback openerCallback(Fragment fragment) {
        try {
            java.lang.reflect.Field field = ScanFragment.class.getDeclaredField("arguments");
            field.setAccessible(true);
            return (ActionCallback) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            Log.w("ResponseCallback", "scanner callback not readable", e);
            return null;
        }
    }
}
