package app.gmsclient;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BinderProxyBase;

/**
 * The binder proxy of the Play services location service: calls write the descriptor, then
 * their request, and go to the remote binder.
 */
public class ServiceProxy extends BinderProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
