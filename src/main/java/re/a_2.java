package re;

import org.json.JSONObject;

/**
 * A feature's configuration handler holder (shrunk name): a is the one holder, e() its handler.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    private final Vd.ConfigurationHandler handler = new Vd.ConfigurationHandler() {
        @Override
        public void handle(JSONObject configuration) {
            latest = configuration;
        }
    };
    public volatile JSONObject latest;

    public Vd.ConfigurationHandler e() {
        return this.handler;
    }
}
