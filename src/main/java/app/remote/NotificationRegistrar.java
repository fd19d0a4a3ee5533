package app.remote;

import app.callbacks.ResponseCallback;

import android.content.Context;
import android.provider.Settings;

import com.torlarel.app.R;
import com.torlarel.app.model.BaseResponse;

import retrofit2.Call;

// API utility: registers push notification tokens with the backend
public final class NotificationRegistrar {

    // Injected at startup; the call below fails if it was never set
    public static TorlarelApi rtService;

    /** The API for Kotlin callers holding an injected registrar (registrar.rtService). */
    public TorlarelApi getRtService() {
        return rtService;
    }

    /**
     * The device's ANDROID_ID is sent as the device_uid, so the token is tied to this install's
     * identifier.
     */
    public static void registerPushToken(Context ctx, String token) {
        TorlarelApi api = rtService;
        String platformName = ctx.getString(R.string.platform_android);
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
        Call<BaseResponse> call = api.registerNotifications(token, platformName, androidId);
        // The 16 passed to ResponseCallback is used as given.
        call.enqueue(new ResponseCallback(16));
    }
}
