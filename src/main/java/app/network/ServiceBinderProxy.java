package app.network;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.D_2;

/**
 * The binder proxy of the location service the client calls.
 */
public final class ServiceBinderProxy extends D_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public ServiceBinderProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
