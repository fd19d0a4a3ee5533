package sessioninfo;

/**
 * The settings a session info is built with.
 */
public final class SessionInfoConfig {
    public final String appToken;
    public final boolean enabled;

    public SessionInfoConfig(String appToken, boolean enabled) {
        this.appToken = appToken;
        this.enabled = enabled;
    }
}
