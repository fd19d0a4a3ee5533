/*
 * Holds two double settings, be_value and sdk_value, and converts them to and from JSON with 0.0
 * as the default.
 */
package sdk.values;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkValues {

    public double beValue = 0.0;

    public double sdkValue = 0.0;

    public final void loadFromJson(String str) {
        try {
            // Unparsable JSON resets both values to 0.0; a missing or non-numeric key also gives
            // 0.0 through optDouble.
            JSONObject jSONObject = new JSONObject(str);
            this.beValue = jSONObject.optDouble("be_value", 0.0);
            this.sdkValue = jSONObject.optDouble("sdk_value", 0.0);
        } catch (JSONException unused) {
            this.beValue = 0.0;
            this.sdkValue = 0.0;
        }
    }

    public final String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // put throws JSONException for NaN or infinite doubles, in which case toJson returns
            // an empty string.
            jSONObject.put("be_value", this.beValue);
            jSONObject.put("sdk_value", this.sdkValue);
            return jSONObject.toString();
        } catch (JSONException unused) {
            return "";
        }
    }
}
