package utils;

/**
 * The session configs a feature registers with the primary cache (BackgroundAnrPlugin, feature 3):
 * when the feature registered, so sessions started before it are told apart.
 */
public final class SessionConfigs {
    public final long registeredAt;

    private SessionConfigs(long registeredAt) {
        this.registeredAt = registeredAt;
    }

    public static SessionConfigs create() {
        return new SessionConfigs(System.currentTimeMillis());
    }
}
