package model;

import org.json.JSONObject;

/** One module's data for a session in the sessions sync: sent under key as data. */
public final class Payload {
    public final String key;
    public final JSONObject data;

    public Payload(String key, JSONObject data) {
        this.key = key;
        this.data = data;
    }
}
