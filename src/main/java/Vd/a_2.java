package Vd;

import org.json.JSONObject;

/**
 * Applies a fetched SDK configuration (shrunk name).
 */
public interface a_2 {
    void handle(JSONObject configuration);
}
