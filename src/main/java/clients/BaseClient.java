package clients;

/**
 * A client bound to a remote service; getService gives the service's binder proxy.
 */
public abstract class BaseClient {
    public abstract Object getService();
}
