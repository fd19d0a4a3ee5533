package app.network;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BinderProxyBase;

/**
 * The binder proxy of the location service the client calls.
 */
public final class ServiceBinderProxy extends BinderProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public ServiceBinderProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
