package app.remote;

/**
 * Holds one API service instance for injection.
 */
public final class ServiceHolder {
    public final ApiService service;

    public ServiceHolder(ApiService service) {
        this.service = service;
    }
}
