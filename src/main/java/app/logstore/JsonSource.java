/*
 * Contract for objects that can give themselves as a JSON object.
 */
package app.logstore;

import org.json.JSONObject;

public interface JsonSource {
    JSONObject getJson();
}
