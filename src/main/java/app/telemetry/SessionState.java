/*
 * Holds session settings (a ttl, an active flag, the SDK version and an optional hash) and
 * converts them to and from JSON.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonConvertible;

public final class SessionState implements JsonConvertible {
    public long ttl;
    public boolean isActive;
    public String sdkVersion;
    public String hash;

    @Override
    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("ttl", this.ttl);
        object.put("is_active", this.isActive);
        object.put("sdk_version", this.sdkVersion);
        // hash is left out of the JSON when null; reading it back gives "" instead.
        if(this.hash != null) {
            object.put("hash", this.hash);
        }

        return object.toString();
    }

    @Override
    public final void fromJson(String json) throws JSONException {
        // A null input yields defaults, as do missing keys: ttl 0, active true, and empty strings.
        if(json != null) {
            JSONObject object = new JSONObject(json);
            this.ttl = object.optLong("ttl", 0);
            this.isActive = object.optBoolean("is_active", true);
            this.sdkVersion = object.optString("sdk_version", "");
            this.hash = object.optString("hash", "");
            return;
        }

        this.ttl = 0;
        this.isActive = true;
        this.sdkVersion = "";
        this.hash = "";
    }
}
