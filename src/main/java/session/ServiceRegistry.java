package session;

/**
 * The sessions feature's service locator. Its services are added with the callers that need them;
 * INSTANCE is the locator itself.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private ServiceRegistry() {
    }
}
