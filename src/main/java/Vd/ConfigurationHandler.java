package Vd;

import org.json.JSONObject;

/**
 * Applies a fetched SDK configuration.
 */
public interface ConfigurationHandler {
    void handle(JSONObject configuration);
}
