package util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the crash requests. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** One object from an array of {"key": ..., "value": ...} entries (the feature flags' "ff"). */
    public static JSONObject keyValueArrayToJson(JSONArray ffArray) throws JSONException {
        JSONObject result = new JSONObject();
        for (int i = 0; i < ffArray.length(); i++) {
            JSONObject entry = ffArray.getJSONObject(i);
            result.put(entry.optString("key"), entry.optString("value"));
        }
        return result;
    }
}
