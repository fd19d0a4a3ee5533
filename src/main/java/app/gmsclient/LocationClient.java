package app.gmsclient;

import android.os.DeadObjectException;
import android.os.IBinder;

import app.gms.ServiceClient;

/**
 * The Play services location client: once bound, its service is the location service proxy.
 */
public class LocationClient implements ServiceClient {
    private volatile ServiceProxy service;

    /** Called when the location service binds. */
    public void onServiceConnected(IBinder binder) {
        service = binder == null ? null : new ServiceProxy(binder);
    }

    public void onServiceDisconnected() {
        service = null;
    }

    @Override
    public ServiceProxy getService() throws DeadObjectException {
        ServiceProxy current = service;
        if (current == null) {
            throw new DeadObjectException();
        }
        return current;
    }
}
