package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cached features response of the SDK (ib_features_cache): its hash, sent back as If-Match
 * so the server answers only when the features changed.
 */
public final class SessionState {
    public String hash;
    public JSONObject features;

    /** Reads the cached JSON; null leaves the state empty, unreadable text throws. */
    public void fromJson(String json) throws JSONException {
        if (json == null) {
            return;
        }
        JSONObject object = new JSONObject(json);
        hash = object.optString("hash", null);
        features = object;
    }
}