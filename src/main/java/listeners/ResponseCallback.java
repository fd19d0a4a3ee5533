package listeners;

import android.content.SharedPreferences;

import app.network.RequestCallbacks;
import com.instabug.library.networkv2.RequestResponse;
import result.ResultBox;

/**
 * The answer of an SDK request (kind 19: the push token upload): the answer or the error goes
 * into the box; a successful upload is remembered so the token is not sent again.
 */
public final class ResponseCallback implements RequestCallbacks {
    public final int kind;
    public final ResultBox box;

    public ResponseCallback(int kind, ResultBox box) {
        this.kind = kind;
        this.box = box;
    }

    @Override
    public void onResponse(Object response) {
        box.result = response;
        if (kind == 19 && response instanceof RequestResponse) {
            int code = ((RequestResponse) response).getResponseCode();
            if (code >= 200 && code < 300) {
                state.PrefsHolder holder = state.PrefsHolder.getInstance();
                if (holder != null && holder.prefs != null) {
                    ((SharedPreferences) holder.prefs).edit().putBoolean("ibc_is_push_notification_token_sent", true).apply();
                }
            }
        }
    }

    @Override
    public void onError(Object error) {
        box.error = error instanceof Throwable ? (Throwable) error : new Throwable(String.valueOf(error));
    }
}
