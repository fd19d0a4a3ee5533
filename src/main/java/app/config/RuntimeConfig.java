package app.config;

/**
 * The SDK's runtime settings (app.services2.ServiceFactory kind 10 reads state: 4 is the runtime
 * whose session-replay controller runs through an app.sessions3.ColdLaunchSessionStarter).
 */
public final class RuntimeConfig {
    private static final RuntimeConfig INSTANCE = new RuntimeConfig();

    /** The runtime state the SDK was started in (0 until a wrapper sets it). */
    public volatile int state;

    private RuntimeConfig() {
    }

    public static RuntimeConfig getConfig() {
        return INSTANCE;
    }
}
