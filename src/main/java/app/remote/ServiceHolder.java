/*
 * Keeps a single TorlarelApi service reference in a final field.
 */
package app.remote;

public final class ServiceHolder {
    public final TorlarelApi service;

    public ServiceHolder(TorlarelApi service) {
        this.service = service;
    }
}
