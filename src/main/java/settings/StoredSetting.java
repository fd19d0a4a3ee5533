package settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A setting stored as JSON in the SDK's preferences.
 */
public class StoredSetting {
    public JSONObject values = new JSONObject();

    public String toJson() {
        return values.toString();
    }

    /** Reads the stored JSON; unreadable text leaves the setting empty. */
    public void fromJson(String json) {
        try {
            values = new JSONObject(json);
        } catch (JSONException e) {
            values = new JSONObject();
        }
    }
}
