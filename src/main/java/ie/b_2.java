package ie;

import org.json.JSONObject;

/**
 * The core configuration handler (shrunk name): keeps the last configuration fetched.
 */
public final class b_2 implements Vd.ConfigurationHandler {
    public volatile JSONObject configuration;

    @Override
    public void handle(JSONObject configuration) {
        this.configuration = configuration;
    }
}
