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

    /** Reads the cached JSON; null or unreadable text leaves the state empty. */
    public void fromJson(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            hash = object.optString("hash", null);
            features = object;
        } catch (JSONException e) {
            hash = null;
            features = null;
        }
    }
}
