package app.configs;

/**
 * The session replay's config locator object. ComponentRegistry and ServiceFactory only read
 * INSTANCE (making sure the object exists before their components are built); its members are
 * added with the callers that need them.
 */
public final class ConfigSource {
    public static final ConfigSource INSTANCE = new ConfigSource();

    private ConfigSource() {
    }
}
