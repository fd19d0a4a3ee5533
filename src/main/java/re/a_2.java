package re;

import org.json.JSONObject;

/**
 * A feature's configuration handler holder (shrunk name): a is the one holder, e() its handler.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    private final Vd.a_2 handler = new Vd.a_2() {
        @Override
        public void handle(JSONObject configuration) {
            latest = configuration;
        }
    };
    public volatile JSONObject latest;

    public Vd.a_2 e() {
        return this.handler;
    }
}
