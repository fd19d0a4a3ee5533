/*
 * Callback for components that update their settings from a parsed JSON configuration.
 */
package app.config2;

import org.json.JSONObject;

public interface ConfigListener {
    void apply(JSONObject json);
}
