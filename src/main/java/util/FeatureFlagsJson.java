package util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A session's feature flags as sent ("ff"): one {"key", "value"} object per flag, value only when set. */
public final class FeatureFlagsJson {
    private FeatureFlagsJson() {
    }

    public static JSONArray featuresFlagsAsJson(JSONArray flags) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < flags.length(); i++) {
            JSONObject flag = flags.optJSONObject(i);
            if (flag == null) {
                continue;
            }
            JSONObject out = new JSONObject();
            out.put("key", flag.optString("key"));
            String value = flag.optString("value");
            if (value.length() > 0) {
                out.put("value", value);
            }
            result.put(out);
        }
        return result;
    }
}
