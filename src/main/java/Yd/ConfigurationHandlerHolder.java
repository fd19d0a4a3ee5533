package Yd;

import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Another feature's configuration handler holder: a is the one holder, e() its
 * handler; c() the executor configurations are applied on.
 */
public final class ConfigurationHandlerHolder {
    public static final ConfigurationHandlerHolder a = new ConfigurationHandlerHolder();
    private static final Executor executor = Executors.newSingleThreadExecutor();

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

    public static Executor c() {
        return executor;
    }
}
