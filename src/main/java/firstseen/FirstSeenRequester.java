package firstseen;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONObject;

import app.callbacks.MultiTypeCallback;
import app.network.RequestCallbacks;
import app.util.AppIdentifier;
import network.RequestBuilder;
import network.RequestParam;

/**
 * As used by its caller (screenshot2.ScreenshotSettings.checkAppVersionAndSend): asks the SDK
 * server when this app version was first seen (GET /first_seen with the app version) and hands the
 * answer's JSON to the callback (MultiTypeCallback kind 3 stores it), or the failure.
 */
public final class FirstSeenRequester {
    public static FirstSeenRequester instance;

    public NetworkManager networkManager;

    public void requestFirstSeen(Context context, final MultiTypeCallback callback) {
        RequestBuilder builder = new RequestBuilder();
        builder.endpoint = "/first_seen";
        builder.method = "GET";
        builder.addParameter(new RequestParam(AppIdentifier.getAppVersion(context), "app_version"));
        networkManager.doRequest("CORE", 1, builder.build(), new RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                Object body = response instanceof RequestResponse ? ((RequestResponse) response).getResponseBody() : null;
                try {
                    JSONObject json = body instanceof JSONObject ? (JSONObject) body
                            : body == null ? null : new JSONObject(String.valueOf(body));
                    callback.onSucceeded(json);
                } catch (Exception e) {
                    callback.onFailed(e);
                }
            }

            @Override
            public void onError(Object error) {
                callback.onFailed(error);
            }
        });
    }
}
