package app.json;

import org.json.JSONObject;

/**
 * Holds a JSON value that can be read and replaced.
 */
public interface JsonHolder {
    Object getJson();

    void setJson(JSONObject json);
}
