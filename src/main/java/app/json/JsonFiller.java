/*
 * Contract for writing fields into a given JSONObject, possibly throwing JSONException.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonFiller {
    void populate(JSONObject json) throws JSONException;
}
