package app.network;

import clients.BaseClient;

/**
 * The connected location service client; holds the service's binder proxy once connected.
 */
public class BaseMenuFragment extends BaseClient {
    private volatile ServiceBinderProxy service;

    public void onServiceConnected(ServiceBinderProxy service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }
}
